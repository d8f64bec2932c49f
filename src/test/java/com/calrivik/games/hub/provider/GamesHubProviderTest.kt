/*
 * Drives GamesHubProvider the way a game does: a StandInGame inserts through the app's
 * ContentResolver. rows reads results back by querying a content URI and turning each cursor row
 * into a map of column name to string, so counts and flags are compared as strings such as "1".
 * events reads the activity log straight from the database to see what the provider recorded. The
 * tests cover re-registration, merge rules for progress and streaks, ending a session twice, the
 * legacy path and authority, and unknown paths. tearDown resets the repository after each test.
 */
package com.calrivik.games.hub.provider

import android.app.Application
import android.database.Cursor
import android.net.Uri
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import com.calrivik.games.hub.data.GamesHubRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInGame

/** The provider as games reach it: through a ContentResolver and the manifest's authorities. */
@RunWith(RobolectricTestRunner::class)
class GamesHubProviderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val resolver = app.contentResolver
    private val game = StandInGame(resolver)

    @After fun tearDown() = GamesHubRepository.reset()

    private fun uri(path: String, authority: String = GamesHubProvider.AUTHORITY) = Uri.parse("content://$authority/$path")

    /**
     * A known path must yield a cursor, or the !! fails the test; use closes the cursor after
     * reading.
     */
    private fun rows(path: String, authority: String = GamesHubProvider.AUTHORITY): List<Map<String, String?>> =
        resolver.query(uri(path, authority), null, null, null, null)!!.use { c: Cursor ->
            buildList { while (c.moveToNext()) add(c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) }) }
        }

    private fun events(type: String) = runBlocking(Dispatchers.IO) {
        GamesHubRepository.get(app).db.activityDao().observeAll().first().filter { it.type == type }
    }

    @Test fun gameRegistersAndReadsBackAndReRegisteringKeepsItsRow() {
        assertNotNull(game.register())
        game.startSession("s0", 1_000)
        // A second insert for the same id carrying only a new name keeps the packageName and the
        // one counted session, so the row is updated rather than replaced. Both inserts still log
        // GAME_REGISTERED.
        resolver.insert(uri("games"), contentValuesOf("gameId" to game.gameId, "displayName" to "Star Miner II"))

        val one = rows("games/${game.gameId}").single()
        assertEquals("Star Miner II", one["displayName"])
        assertEquals("com.example.starminer", one["packageName"])
        assertEquals("1", one["totalSessions"])
        assertEquals(listOf(game.gameId), rows("games").map { it["gameId"] })
        assertEquals(2, events("GAME_REGISTERED").size)
        // An unknown game id gives an empty cursor, not null.
        assertEquals(emptyList<Any>(), rows("games/unknown"))
    }

    @Test fun definitionsAndProgressReadBackAndAnUnlockIsRecordedOnce() {
        game.register()
        game.defineAchievement("a1", "First", xp = 10, description = "d")
        game.defineAchievement("a2", "Second", xp = 20, target = 5)
        // On the collection path, the achievement id travels in the values rather than in the URI.
        resolver.insert(uri("games/${game.gameId}/progress"), contentValuesOf("achievementId" to "a2", "progress" to 2))
        game.reportProgress("a1", 1, unlocked = true)
        // Reporting the same unlock twice logs a single ACHIEVEMENT_UNLOCKED event.
        game.reportProgress("a1", 1, unlocked = true)

        assertEquals(listOf("First", "Second"), rows("games/${game.gameId}/achievements").map { it["name"] })
        assertEquals(setOf("a1", "a2"), rows("games/${game.gameId}/progress").map { it["achievementId"] }.toSet())
        assertEquals("1", rows("games/${game.gameId}/progress/a1").single()["isUnlocked"])
        assertEquals(listOf("First"), events("ACHIEVEMENT_UNLOCKED").map { it.title })
    }

    @Test fun mergeNeverLowersNorRelocksAndLegacyPathCreatesMissingDefinition() {
        game.register()
        game.defineAchievement("a1", "First", xp = 10, target = 10)
        game.reportProgress("a1", 7)
        // A report of 4 after 7 leaves 7 stored. Later, an unlocked report of 10 followed by 3
        // with unlocked false still reads back as 10 and unlocked.
        game.reportProgress("a1", 4)
        assertEquals("7", rows("games/${game.gameId}/progress/a1").single()["progress"])
        game.reportProgress("a1", 10, unlocked = true)
        game.reportProgress("a1", 3, unlocked = false)
        val merged = rows("games/${game.gameId}/progress/a1").single()
        assertEquals("10" to "1", merged["progress"] to merged["isUnlocked"])

        // The achievements/{game}/{achievement} path accepts progress for an undefined
        // achievement. It creates a definition named after its id, with an xpReward of 25.
        resolver.insert(uri("achievements/${game.gameId}/legacy_one"), contentValuesOf("progress" to 1, "isUnlocked" to true))
        val legacy = rows("achievements/${game.gameId}/legacy_one").single()
        assertEquals("legacy_one" to "25", legacy["name"] to legacy["xpReward"])
        assertEquals("1", legacy["isUnlocked"])
        assertEquals(setOf("a1", "legacy_one"), rows("achievements/${game.gameId}").map { it["achievementId"] }.toSet())
    }

    @Test fun sessionCountsOnceAddsPlaytimeAndStreakLongestNeverDrops() {
        game.register()
        game.startSession("s1", 10_000)
        game.endSession("s1", 10_000, 70_000)
        // The second end of s1 adds nothing. Playtime is 70,000 − 10,000 = 60,000, and
        // lastPlayedAt is the session's start time.
        game.endSession("s1", 10_000, 70_000)
        game.reportStreak(current = 4, longest = 6)
        // The current streak follows the latest report (1), while the longest keeps the higher 6.
        game.reportStreak(current = 1, longest = 1)

        val row = rows("games/${game.gameId}").single()
        assertEquals("1", row["totalSessions"])
        assertEquals("60000", row["totalPlaytimeMs"])
        assertEquals("10000", row["lastPlayedAt"])
        val streak = rows("games/${game.gameId}/streak").single()
        assertEquals("1" to "6", streak["currentStreak"] to streak["longestStreak"])
    }

    @Test fun legacyAuthorityAnswersTheSameAndUnknownPathsGiveNull() {
        // A game registered through the legacy authority is listed under both authorities.
        StandInGame(resolver, authority = GamesHubProvider.LEGACY_AUTHORITY).register()
        assertEquals(listOf(game.gameId), rows("games", GamesHubProvider.LEGACY_AUTHORITY).map { it["gameId"] })
        assertEquals(listOf(game.gameId), rows("games").map { it["gameId"] })

        // An unknown path makes both query and insert return null.
        assertNull(resolver.query(uri("nowhere"), null, null, null, null))
        assertNull(resolver.insert(uri("nowhere"), contentValuesOf("gameId" to "x")))
    }
}
