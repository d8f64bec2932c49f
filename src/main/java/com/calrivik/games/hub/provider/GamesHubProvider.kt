/*
 * Accepts writes from games and answers their reads through a content provider, turning each URI
 * into a numeric code with one UriMatcher that both authorities share. The framework insert and
 * query calls block on the IO dispatcher: insert runs the suspend overload, which builds entities
 * from ContentValues, fills gaps from the URI path, stored rows or defaults, and writes them
 * through the repository, while query hands the URI to HubTasks. The per-achievement progress
 * paths, the per-session path and the streak path merge with stored rows, so a repeated report
 * does not lower progress, count a session twice or shorten the longest streak. The cursorFrom
 * methods build MatrixCursors whose values follow the column arrays in the companion.
 */
package com.calrivik.games.hub.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log
import com.calrivik.games.hub.HubTasks
import com.calrivik.games.hub.data.GamesHubRepository
import com.calrivik.games.hub.data.entities.AchievementProgressEntity
import com.calrivik.games.hub.data.entities.AchievementDefEntity
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.DailyStreakEntity
import com.calrivik.games.hub.data.entities.HubGameEntity
import com.calrivik.games.hub.data.entities.PlaySessionEntity
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The games' way into the hub: they register, report achievements, sessions and streaks with
 * insert, and read them back with query. README.md lists the paths, keys and columns.
 */
open class GamesHubProvider : ContentProvider() {
    /**
     * Assigned in onCreate; insert reads it before its try block, so it must be set before any
     * insert or query runs.
     */
    lateinit var repo: GamesHubRepository

    override fun onCreate(): Boolean {
        // The repository is obtained with the application context rather than the provider's own
        // context.
        repo = GamesHubRepository.get(context!!.applicationContext)
        return true
    }

    // Room refuses the main thread, and a game in the same process may call from it.
    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        runBlocking(Dispatchers.IO) { insert(uri, values ?: ContentValues()) }

    /**
     * Projection, selection, selection arguments and sort order are ignored; only the URI reaches
     * HubTasks, and a new HubTasks is created on every call.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
        runBlocking(Dispatchers.IO) { HubTasks().query(this@GamesHubProvider, uri) }

    /**
     * No MIME type is reported for any URI.
     */
    override fun getType(uri: Uri): String? = null

    /**
     * Update and delete change nothing and always report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    // ── CRUD ──────────────────────────────────────────────────────────────────────

    suspend fun insert(uri: Uri, values: ContentValues): Uri? {
        val db = repo.db
        return try {
            // The same codes come back for both authorities, so each branch below serves both.
            when (uriMatcher.match(uri)) {
                1, 2 -> {
                    // For code 1 the path has no second segment, so the values must carry gameId
                    // or the lookup throws and the catch below returns null.
                    val game = valuesToGameMerged(values, uri, repo)
                    repo.gameDao.upsert(game)
                    // A GAME_REGISTERED activity is written on every registration, including a
                    // game that registers again.
                    repo.upsertActivity(
                        ActivityEventEntity(
                            type = "GAME_REGISTERED",
                            gameId = game.gameId,
                            title = "${game.displayName} registered",
                            description = game.description
                        )
                    )
                    uri
                }

                // Both paths put the game id in path segment 1; the achievement id is read only
                // from the values.
                10, 20 -> {
                    val def = valuesToAchievementDef(uri, values)
                    repo.achievementDao.upsert(def)
                    uri
                }

                11 -> {
                    // Code 11 has no achievement id in its path, so the values must supply it; the
                    // incoming row replaces the stored one with no merge, so progress can go down
                    // here.
                    val progress = valuesToProgress(uri, values)
                    // Unlock state and definition are read before the write, because afterwards
                    // the stored row would already show the new state.
                    val wasUnlocked = repo.getProgress(progress.gameId, progress.achievementId)?.isUnlocked == true
                    val def = repo.getAchievementDef(progress.gameId, progress.achievementId)
                    repo.upsertProgress(progress)
                    // The activity is written only on a change from locked to unlocked and only
                    // when a definition exists to give it a name.
                    if (progress.isUnlocked && !wasUnlocked && def != null) {
                        repo.upsertActivity(ActivityEventEntity(type = "ACHIEVEMENT_UNLOCKED", gameId = progress.gameId, title = def.name, description = def.description))
                    }
                    uri
                }

                12, 21 -> {
                    val incoming = valuesToProgress(uri, values)
                    val def = repo.getAchievementDef(incoming.gameId, incoming.achievementId)
                    val existing = repo.getProgress(incoming.gameId, incoming.achievementId)

                    // Merge with existing progress
                    val progress = if (existing == null) {
                        incoming
                    } else {
                        // Example: stored progress 3, locked; incoming progress 2, unlocked; the
                        // result is progress 3, unlocked, with unlockedAt taken from the incoming
                        // row, which valuesToProgress already set to now when none was sent.
                        val mergedProgress = maxOf(existing.progress, incoming.progress)
                        val mergedUnlocked = existing.isUnlocked || incoming.isUnlocked
                        val mergedUnlockedAt: Long? = when {
                            // A stored unlock time is kept even when a later report sends another
                            // one; a time is only filled in when none is stored and the merged row
                            // is unlocked.
                            existing.unlockedAt == null && mergedUnlocked ->
                                incoming.unlockedAt ?: System.currentTimeMillis()
                            else -> existing.unlockedAt
                        }
                        // Copying the stored row keeps any fields that are not merged here and
                        // stamps lastUpdated with the current time.
                        existing.copy(
                            progress = mergedProgress,
                            isUnlocked = mergedUnlocked,
                            unlockedAt = mergedUnlockedAt,
                            lastUpdated = System.currentTimeMillis()
                        )
                    }
                    repo.upsertProgress(progress)
                    // Record an ACHIEVEMENT_UNLOCKED activity on a new unlock
                    val wasUnlocked = existing?.isUnlocked == true
                    if (progress.isUnlocked && !wasUnlocked && def != null) {
                        repo.upsertActivity(ActivityEventEntity(type = "ACHIEVEMENT_UNLOCKED", gameId = progress.gameId, title = def.name, description = def.description))
                    }
                    // Auto-create def if not found
                    if (uriMatcher.match(uri) == 21 &&
                        repo.getAchievementDef(incoming.gameId, incoming.achievementId) == null
                    ) {
                        // The created definition uses the achievement id as its name, 25 XP, a
                        // target of 1 and the BRONZE tier; fields sent later through code 10 or 20
                        // replace it.
                        repo.achievementDao.upsert(
                            AchievementDefEntity(
                                gameId = incoming.gameId,
                                achievementId = incoming.achievementId,
                                name = incoming.achievementId,
                                description = "",
                                xpReward = 25,
                                targetProgress = 1,
                                isSecret = false,
                                tier = "BRONZE",
                                iconResName = null
                            )
                        )
                    }
                    uri
                }

                // The values must carry sessionId, since this path has only three segments;
                // countSession runs on every call with no check for a stored session, and this
                // path never calls addPlaytime.
                50 -> {
                    val session = valuesToSession(uri, values)
                    // The game row is created first so the per-game calls that follow find a row
                    // for this id.
                    ensureGameExists(session.gameId, repo)
                    db.gameDao().countSession(session.gameId, session.startTime)
                    repo.sessionDao.upsert(session)
                    uri
                }

                51 -> {
                    val session = valuesToSession(uri, values)
                    ensureGameExists(session.gameId, repo)
                    // Looked up by the session id from the path or values; the stored row's
                    // database id is reused in the upsert below.
                    val existingSession = repo.sessionDao.get(session.sessionId)
                    // countSession runs only when this session id is not yet stored, so
                    // re-sending a session skips it.
                    if (existingSession == null) {
                        db.gameDao().countSession(session.gameId, session.startTime)
                    }
                    // The upsert's update goes by row id, so a known session keeps its own.
                    repo.sessionDao.upsert(session.copy(id = existingSession?.id ?: 0))
                    // The duration is added once, when the session first arrives ended.
                    if (existingSession?.durationMs == null) session.durationMs?.let { db.gameDao().addPlaytime(session.gameId, it) }
                    uri
                }

                60 -> {
                    val streak = valuesToStreak(uri, values)
                    ensureGameExists(streak.gameId, repo)
                    // Example: stored longest 10, incoming current 3 and no longest, so longest
                    // defaults to 3; the merged row keeps 10 while current becomes 3 and the last
                    // day comes from the incoming row.
                    val existingStreak = repo.db.streakDao().get(streak.gameId)
                    val mergedStreak = DailyStreakEntity(
                        gameId = streak.gameId,
                        currentStreak = streak.currentStreak,
                        longestStreak = maxOf(streak.longestStreak, existingStreak?.longestStreak ?: 0),
                        lastCompletedDay = streak.lastCompletedDay,
                        lastUpdated = streak.lastUpdated
                    )
                    repo.db.streakDao().upsert(mergedStreak)
                    uri
                }

                else -> null
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch below, which would otherwise
            // swallow it.
            throw e
        } catch (e: Exception) {
            // Any other failure is logged and returns null, the same as an unmatched uri, so callers
            // cannot tell the two apart; a cancellation goes on to the caller.
            Log.e("GamesHubProvider", "insert failed $uri", e)
            null
        }
    }

    private fun valuesToGameMerged(values: ContentValues, uri: Uri, repo: GamesHubRepository): HubGameEntity {
        // Path segment 1 is the game id for code 2; for code 1 only the values can supply it.
        val gameId = values.getAsString("gameId") ?: uri.pathSegments[1]
        // A game that registers again keeps what its row holds unless the values replace it.
        val old = repo.gameDao.getById(gameId)
        // Counters, registeredAt and lastPlayedAt always come from the stored row or start fresh,
        // never from the values; lastSeenAt is always set to now, and a missing value never clears
        // a stored field.
        return HubGameEntity(
            gameId = gameId,
            packageName = values.getAsString("packageName") ?: old?.packageName ?: gameId,
            displayName = values.getAsString("displayName") ?: old?.displayName ?: gameId,
            description = values.getAsString("description") ?: old?.description,
            versionName = values.getAsString("versionName") ?: old?.versionName,
            versionCode = values.getAsLong("versionCode") ?: old?.versionCode,
            registeredAt = old?.registeredAt ?: System.currentTimeMillis(),
            lastSeenAt = System.currentTimeMillis(),
            lastPlayedAt = old?.lastPlayedAt,
            totalPlaytimeMs = old?.totalPlaytimeMs ?: 0,
            totalSessions = old?.totalSessions ?: 0,
        )
    }

    /**
     * Only name falls back to another field, the achievement id; every other missing key gets a
     * fixed default.
     */
    private fun valuesToAchievementDef(uri: Uri, values: ContentValues): AchievementDefEntity {
        val achievementId = values.getAsString("achievementId")
        return AchievementDefEntity(
            gameId = values.getAsString("gameId") ?: uri.pathSegments[1],
            achievementId = achievementId,
            name = values.getAsString("name") ?: achievementId,
            description = values.getAsString("description") ?: "",
            xpReward = values.getAsInteger("xpReward") ?: 0,
            targetProgress = values.getAsInteger("targetProgress") ?: 1,
            isSecret = values.getAsBoolean("isSecret") ?: false,
            tier = values.getAsString("tier") ?: "BRONZE",
            iconResName = values.getAsString("iconResName"),
        )
    }

    private fun valuesToProgress(uri: Uri, values: ContentValues): AchievementProgressEntity {
        // Code 12 carries the achievement id in path segment 3, code 21 in segment 2.
        val segment = when (uriMatcher.match(uri)) { 12 -> 3; 21 -> 2; else -> null }
        // A missing isUnlocked counts as locked, which also decides whether unlockedAt gets a time
        // below.
        val isUnlocked = values.getAsBoolean("isUnlocked") ?: false
        // An unlockedAt sent in the values is used even when the row is locked; otherwise it is
        // now for an unlocked row and null for a locked one.
        return AchievementProgressEntity(
            gameId = values.getAsString("gameId") ?: uri.pathSegments[1],
            achievementId = values.getAsString("achievementId") ?: uri.pathSegments[segment!!],
            progress = values.getAsInteger("progress") ?: 0,
            isUnlocked = isUnlocked,
            unlockedAt = values.getAsLong("unlockedAt") ?: if (isUnlocked) System.currentTimeMillis() else null,
        )
    }

    /**
     * Code 51 puts the session id in path segment 3; example: startTime 1000 and endTime 4000 with
     * no durationMs give a duration of 3000, and no endTime leaves the duration null.
     */
    private fun valuesToSession(uri: Uri, values: ContentValues): PlaySessionEntity {
        val startTime = values.getAsLong("startTime") ?: System.currentTimeMillis()
        val endTime = values.getAsLong("endTime")
        return PlaySessionEntity(
            gameId = values.getAsString("gameId") ?: uri.pathSegments[1],
            sessionId = values.getAsString("sessionId") ?: uri.pathSegments[3],
            startTime = startTime,
            endTime = endTime,
            durationMs = values.getAsLong("durationMs") ?: endTime?.minus(startTime),
        )
    }

    /**
     * Example: currentStreak 4 with no longestStreak gives a longest of 4; a missing day becomes
     * today's epoch day in the system time zone.
     */
    private fun valuesToStreak(uri: Uri, values: ContentValues): DailyStreakEntity {
        val current = values.getAsInteger("currentStreak") ?: 0
        return DailyStreakEntity(
            gameId = values.getAsString("gameId") ?: uri.pathSegments[1],
            currentStreak = current,
            longestStreak = values.getAsInteger("longestStreak") ?: current,
            lastCompletedDay = values.getAsLong("lastCompletedDay") ?: LocalDate.now().toEpochDay(),
        )
    }

    // A game that reports before it registered gets a plain row under its id.
    private fun ensureGameExists(gameId: String, repo: GamesHubRepository) {
        // A row is written only when none exists, so a registered game's fields are never
        // overwritten here.
        if (repo.gameDao.getById(gameId) == null) {
            // The id fills both packageName and displayName; a later registration keeps these
            // unless its values replace them.
            repo.gameDao.upsert(HubGameEntity(gameId = gameId, packageName = gameId, displayName = gameId))
        }
    }

    /**
     * Each row's values must stay in the order of GAME_COLUMNS, as the cursor maps them by
     * position.
     */
    fun cursorFromGames(games: List<HubGameEntity>) = cursor(GAME_COLUMNS, games.map {
        arrayOf(it.gameId, it.packageName, it.displayName, it.description, it.versionName, it.versionCode,
            it.registeredAt, it.lastSeenAt, it.lastPlayedAt, it.totalPlaytimeMs, it.totalSessions)
    })

    fun cursorFromAchievementDefs(defs: List<AchievementDefEntity>) = cursor(DEF_COLUMNS, defs.map(::defRow))

    /**
     * Cursor has no boolean getter, so isUnlocked goes out as 1 or 0.
     */
    fun cursorFromProgress(progress: List<AchievementProgressEntity>) = cursor(PROGRESS_COLUMNS, progress.map {
        arrayOf(it.gameId, it.achievementId, it.progress, if (it.isUnlocked) 1 else 0, it.unlockedAt, it.lastUpdated)
    })

    /**
     * Progress is matched by achievement id alone, so the map should hold one game's rows; a
     * definition with no progress gets progress 0, locked and no unlock time.
     */
    fun cursorFromLegacyAchievements(defs: List<AchievementDefEntity>, progressById: Map<String, AchievementProgressEntity>) =
        cursor(LEGACY_COLUMNS, defs.map { legacyRow(it, progressById[it.achievementId]) })

    /**
     * A missing definition gives an empty cursor that still has the legacy columns, even when
     * progress exists.
     */
    fun cursorFromLegacyAchievementItem(def: AchievementDefEntity?, progress: AchievementProgressEntity?) =
        cursor(LEGACY_COLUMNS, listOfNotNull(def?.let { legacyRow(it, progress) }))

    fun cursorFromStreaks(streaks: List<DailyStreakEntity>) = cursor(STREAK_COLUMNS, streaks.map {
        arrayOf(it.gameId, it.currentStreak, it.longestStreak, it.lastCompletedDay, it.lastUpdated)
    })

    /**
     * Values follow DEF_COLUMNS by position, with isSecret written as 1 or 0.
     */
    private fun defRow(d: AchievementDefEntity): Array<Any?> = arrayOf(d.gameId, d.achievementId, d.name, d.description,
        d.xpReward, d.targetProgress, if (d.isSecret) 1 else 0, d.tier, d.iconResName)

    /**
     * The three values added after the definition row match the three columns LEGACY_COLUMNS adds
     * to DEF_COLUMNS.
     */
    private fun legacyRow(d: AchievementDefEntity, p: AchievementProgressEntity?): Array<Any?> =
        arrayOf(*defRow(d), p?.progress ?: 0, if (p?.isUnlocked == true) 1 else 0, p?.unlockedAt)

    /**
     * The row count is given as the cursor's starting capacity before the rows are added in list
     * order.
     */
    private fun cursor(columns: Array<String>, rows: List<Array<out Any?>>) =
        MatrixCursor(columns, rows.size).apply { rows.forEach { addRow(it) } }

    companion object {
        const val AUTHORITY = "com.calrivik.games.hub.provider"
        const val LEGACY_AUTHORITY = "com.calrivik.games.hub.legacy"

        val GAME_COLUMNS = arrayOf("gameId", "packageName", "displayName", "description", "versionName", "versionCode",
            "registeredAt", "lastSeenAt", "lastPlayedAt", "totalPlaytimeMs", "totalSessions")
        val DEF_COLUMNS = arrayOf("gameId", "achievementId", "name", "description", "xpReward", "targetProgress",
            "isSecret", "tier", "iconResName")
        val PROGRESS_COLUMNS = arrayOf("gameId", "achievementId", "progress", "isUnlocked", "unlockedAt", "lastUpdated")
        /**
         * Legacy rows are the nine definition columns followed by three progress columns, twelve
         * in all.
         */
        val LEGACY_COLUMNS = DEF_COLUMNS + arrayOf("progress", "isUnlocked", "unlockedAt")
        val STREAK_COLUMNS = arrayOf("gameId", "currentStreak", "longestStreak", "lastCompletedDay", "lastUpdated")

        /**
         * Both authorities get the same patterns and codes, so the legacy authority accepts every
         * write the main one does; each asterisk matches exactly one path segment.
         */
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            for (authority in listOf(AUTHORITY, LEGACY_AUTHORITY)) {
                addURI(authority, "games", 1)
                addURI(authority, "games/*", 2)
                addURI(authority, "games/*/achievements", 10)
                addURI(authority, "games/*/progress", 11)
                addURI(authority, "games/*/progress/*", 12)
                addURI(authority, "achievements/*", 20)
                addURI(authority, "achievements/*/*", 21)
                addURI(authority, "games/*/sessions", 50)
                addURI(authority, "games/*/sessions/*", 51)
                addURI(authority, "games/*/streak", 60)
            }
        }
    }
}
