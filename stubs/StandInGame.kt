// STAND-IN, not the product: a game on the device as the hub sees it. It talks to the hub only
// through a ContentResolver and the provider's authority, the way a game would: it registers,
// defines its achievements, plays a session, reports progress and an unlock, and its streak.
package stubs

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import androidx.core.content.contentValuesOf

class StandInGame(
    private val resolver: ContentResolver,
    val gameId: String = "star-miner",
    val displayName: String = "Star Miner",
    private val authority: String = "com.calrivik.games.hub.provider",
) {
    private fun uri(path: String): Uri = Uri.parse("content://$authority/$path")

    private fun send(path: String, values: ContentValues): Uri? = resolver.insert(uri(path), values)

    fun register(packageName: String = "com.example.starminer", description: String = "Mine the stars") =
        send("games", contentValuesOf("gameId" to gameId, "packageName" to packageName, "displayName" to displayName,
            "description" to description, "versionName" to "1.0", "versionCode" to 1L))

    fun defineAchievement(id: String, name: String, xp: Int, target: Int = 1, description: String = "") =
        send("games/$gameId/achievements", contentValuesOf("achievementId" to id, "name" to name,
            "description" to description, "xpReward" to xp, "targetProgress" to target))

    fun startSession(sessionId: String, startTime: Long) =
        send("games/$gameId/sessions", contentValuesOf("sessionId" to sessionId, "startTime" to startTime))

    fun endSession(sessionId: String, startTime: Long, endTime: Long) =
        send("games/$gameId/sessions/$sessionId", contentValuesOf("startTime" to startTime, "endTime" to endTime))

    fun reportProgress(achievementId: String, progress: Int, unlocked: Boolean = false) =
        send("games/$gameId/progress/$achievementId", contentValuesOf("progress" to progress, "isUnlocked" to unlocked))

    fun reportStreak(current: Int, longest: Int) =
        send("games/$gameId/streak", contentValuesOf("currentStreak" to current, "longestStreak" to longest))

    /** A short evening of play: three achievements, a 25-minute session, progress, an unlock, a streak. */
    fun playOnce(now: Long = System.currentTimeMillis()) {
        register()
        defineAchievement("first_ore", "First Ore", xp = 50, description = "Mine your first ore")
        defineAchievement("ore_100", "Ore Hoarder", xp = 100, target = 100, description = "Mine 100 ore")
        defineAchievement("secret_moon", "Moon Walker", xp = 200, description = "Land on the moon")
        startSession("s1", now - 25 * 60_000)
        endSession("s1", now - 25 * 60_000, now)
        reportProgress("ore_100", 40)
        reportProgress("first_ore", 1, unlocked = true)
        reportStreak(current = 3, longest = 5)
    }
}
