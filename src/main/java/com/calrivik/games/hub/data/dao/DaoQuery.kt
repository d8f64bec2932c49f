/*
 * Runs the games hub's read, count and delete SQL behind a single Function1, so one class can be
 * passed wherever a lambda over a statement, connection or database is expected. The selector
 * fixed at construction decides which private method handles every call, and invoke casts the
 * argument to the type that method needs. Each connection-based method prepares its SQL, steps the
 * statement, maps columns into entities or a scalar, and closes the statement in a finally block,
 * so a failed read still releases it. The two statement-based branches work on a statement the
 * caller already prepared and leave closing it to that caller.
 */
package com.calrivik.games.hub.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calrivik.games.hub.data.GamesHubDatabase
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.HubGameEntity
import com.calrivik.games.hub.data.entities.PlaySessionEntity
import com.calrivik.games.hub.data.entities.PlayerProfileEntity

/** The DAOs' queries and the database's creation callback, one function object chosen by [selector]. */
class DaoQuery(
    @JvmField val selector: Byte,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on the selector, which is an immutable val, so one instance always routes to the
     * same method and a caller picks behaviour by which DaoQuery it builds, not by the argument.
     * The return type is Any? because the branches yield Boolean, Unit, Set, Int, Long, lists or a
     * nullable profile.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Values 0 to 28 pick a branch. Any other selector falls to the else branch and treats p0
        // as a SQLiteConnection. Each cast throws ClassCastException when p0 is not the expected
        // class.
        when (selector.toInt()) {
            // Selectors absent from this list, such as 1 or 8, reach the else branch too, so they
            // run the ended-session duration sum and need a SQLiteConnection.
            0 -> return stepStatement(p0 as SQLiteStatement)
            // The argument is ignored and the branch yields Unit, in the way a no-op callback
            // would.
            7 -> return unitResult(p0)
            9 -> return readIntSet(p0 as SQLiteStatement)
            11 -> return runDatabaseCallback(p0 as SupportSQLiteDatabase)
            12 -> return countAchievementDefs(p0 as SQLiteConnection)
            13 -> return deleteAchievementProgress(p0 as SQLiteConnection)
            14 -> return deleteAchievementDefs(p0 as SQLiteConnection)
            15 -> return getUnlockedAchievements(p0 as SQLiteConnection)
            16 -> return getTotalUnlockedXp(p0 as SQLiteConnection)
            17 -> return getAllAchievements(p0 as SQLiteConnection)
            18 -> return getRecentActivityEvents(p0 as SQLiteConnection)
            19 -> return getAllActivityEvents(p0 as SQLiteConnection)
            20 -> return deleteActivityEvents(p0 as SQLiteConnection)
            21 -> return getTotalSessions(p0 as SQLiteConnection)
            22 -> return getHubGamesSorted(p0 as SQLiteConnection)
            23 -> return getTotalPlaytimeMs(p0 as SQLiteConnection)
            24 -> return getHubGamesByLastPlayed(p0 as SQLiteConnection)
            25 -> return deleteHubGames(p0 as SQLiteConnection)
            26 -> return getPlayerProfile(p0 as SQLiteConnection)
            27 -> return getPlayerProfileDirect(p0 as SQLiteConnection)
            28 -> return getAllPlaySessions(p0 as SQLiteConnection)
            else -> return getTotalSessionDurationMs(p0 as SQLiteConnection)
        }
    }

    /**
     * Advances the caller's statement by one row and reports whether a row is available; it
     * neither binds nor closes, so the caller keeps ownership of the statement.
     */
    private fun stepStatement(statement: SQLiteStatement): Boolean {
        return statement.step()
    }

    /**
     * Accepts any argument, including null, and returns Unit without reading it.
     */
    private fun unitResult(argument: Any?): Unit {
    }

    /**
     * Drains every remaining row of a caller-supplied statement, reading column 0 as a Long and
     * narrowing it with toInt, which keeps the low 32 bits. Duplicates collapse and the set keeps
     * first-seen order, so rows 3, 7, 3 give {3, 7}. The statement is left open afterwards.
     */
    private fun readIntSet(statement: SQLiteStatement): Set<Int> {
        return buildSet {
            while (statement.step()) {
                add(statement.getLong(0).toInt())
            }
        }
    }

    /**
     * Hands the raw database to GamesHubDatabase.onCreate and returns whatever that call returns.
     */
    private fun runDatabaseCallback(db: SupportSQLiteDatabase): Any? {
        return GamesHubDatabase.onCreate(db)
    }

    /**
     * COUNT(*) yields one row even on an empty table, so the 0 fallback is used only if step
     * reports no row. The Long count is narrowed with toInt.
     */
    private fun countAchievementDefs(connection: SQLiteConnection): Int {
        val prepared = connection.prepare("SELECT COUNT(*) FROM achievement_defs")

        // The finally block closes the prepared statement even when step or getLong throws, so the
        // connection is not left holding it.
        return try {
            if (prepared.step()) prepared.getLong(0).toInt() else 0
        } finally {
            prepared.close()
        }
    }

    /**
     * The DELETE has no WHERE clause, so one step removes every row of achievement_progress and
     * leaves achievement_defs as they are; the Boolean from step is discarded.
     */
    private fun deleteAchievementProgress(connection: SQLiteConnection): Unit {
        val prepared = connection.prepare("DELETE FROM achievement_progress")

        try {
            prepared.step()
        } finally {
            prepared.close()
        }
    }

    /**
     * Empties achievement_defs in one step; progress rows are not touched by this statement, so
     * clearing both tables takes this call and the progress delete.
     */
    private fun deleteAchievementDefs(connection: SQLiteConnection): Unit {
        val prepared = connection.prepare("DELETE FROM achievement_defs")

        try {
            prepared.step()
        } finally {
            prepared.close()
        }
    }

    /**
     * Joins each definition to its progress row on gameId and achievementId. WHERE p.isUnlocked =
     * 1 is not true for NULL, so definitions without a progress row drop out and the list holds
     * unlocked achievements, newest unlockedAt first. The mapper below reads by fixed position, so
     * it must track the order of the SELECT list.
     */
    private fun getUnlockedAchievements(connection: SQLiteConnection): List<AchievementWithProgress> {
        val prepared = connection.prepare("\n" +
                "        SELECT\n" +
                "            d.gameId, d.achievementId, d.name, d.description, d.xpReward,\n" +
                "            d.targetProgress, d.isSecret, d.tier, d.iconResName,\n" +
                "            COALESCE(p.progress, 0) as progress,\n" +
                "            COALESCE(p.isUnlocked, 0) as isUnlocked,\n" +
                "            p.unlockedAt as unlockedAt\n" +
                "        FROM achievement_defs d\n" +
                "        LEFT JOIN achievement_progress p\n" +
                "            ON p.gameId = d.gameId AND p.achievementId = d.achievementId\n" +
                "        WHERE p.isUnlocked = 1\n" +
                "        ORDER BY p.unlockedAt DESC\n" +
                "    ")

        return try {
            val result = mutableListOf<AchievementWithProgress>()
            while (prepared.step()) {
                // Integer flags become Booleans by comparing with zero, so an isSecret stored as 2
                // still reads true. iconResName and unlockedAt are checked with isNull first
                // because getText and getLong return non-null values; progress and isUnlocked need
                // no check because COALESCE already turned NULL into 0.
                val item = AchievementWithProgress(
                    gameId = prepared.getText(0),
                    achievementId = prepared.getText(1),
                    name = prepared.getText(2),
                    description = prepared.getText(3),
                    xpReward = prepared.getLong(4).toInt(),
                    targetProgress = prepared.getLong(5).toInt(),
                    isSecret = prepared.getLong(6).toInt() != 0,
                    tier = prepared.getText(7),
                    iconResName = if (prepared.isNull(8)) null else prepared.getText(8),
                    progress = prepared.getLong(9).toInt(),
                    isUnlocked = prepared.getLong(10).toInt() != 0,
                    unlockedAt = if (prepared.isNull(11)) null else prepared.getLong(11)
                )
                result.add(item)
            }
            result
        } finally {
            prepared.close()
        }
    }

    /**
     * Sums xpReward over definitions whose progress row is unlocked; the INNER JOIN drops
     * definitions without progress. With unlocked rewards of 10, 25 and 50 the result is 85. With
     * nothing unlocked SUM yields NULL and COALESCE turns it into 0, and the total is narrowed to
     * Int.
     */
    private fun getTotalUnlockedXp(connection: SQLiteConnection): Int {
        val prepared = connection.prepare("\n" +
                "        SELECT COALESCE(SUM(d.xpReward), 0)\n" +
                "        FROM achievement_defs d\n" +
                "        INNER JOIN achievement_progress p\n" +
                "            ON p.gameId = d.gameId AND p.achievementId = d.achievementId\n" +
                "        WHERE p.isUnlocked = 1\n" +
                "    ")

        return try {
            if (prepared.step()) prepared.getLong(0).toInt() else 0
        } finally {
            prepared.close()
        }
    }

    /**
     * Returns every definition, with or without a progress row; missing progress reads as progress
     * 0 and not unlocked through COALESCE, while unlockedAt stays NULL. Rows group by gameId, and
     * within a game unlocked entries come first because ORDER BY uses the raw p.isUnlocked, where
     * 1 sorts above 0 and NULL sorts below both. Ties fall back to name.
     */
    private fun getAllAchievements(connection: SQLiteConnection): List<AchievementWithProgress> {
        val prepared = connection.prepare("\n" +
                "        SELECT\n" +
                "            d.gameId, d.achievementId, d.name, d.description, d.xpReward,\n" +
                "            d.targetProgress, d.isSecret, d.tier, d.iconResName,\n" +
                "            COALESCE(p.progress, 0) as progress,\n" +
                "            COALESCE(p.isUnlocked, 0) as isUnlocked,\n" +
                "            p.unlockedAt as unlockedAt\n" +
                "        FROM achievement_defs d\n" +
                "        LEFT JOIN achievement_progress p\n" +
                "            ON p.gameId = d.gameId AND p.achievementId = d.achievementId\n" +
                "        ORDER BY d.gameId ASC, p.isUnlocked DESC, d.name ASC\n" +
                "    ")

        return try {
            val result = mutableListOf<AchievementWithProgress>()
            while (prepared.step()) {
                // Repeats the positional reads of the unlocked query and relies on the same SELECT
                // list order.
                val item = AchievementWithProgress(
                    gameId = prepared.getText(0),
                    achievementId = prepared.getText(1),
                    name = prepared.getText(2),
                    description = prepared.getText(3),
                    xpReward = prepared.getLong(4).toInt(),
                    targetProgress = prepared.getLong(5).toInt(),
                    isSecret = prepared.getLong(6).toInt() != 0,
                    tier = prepared.getText(7),
                    iconResName = if (prepared.isNull(8)) null else prepared.getText(8),
                    progress = prepared.getLong(9).toInt(),
                    isUnlocked = prepared.getLong(10).toInt() != 0,
                    unlockedAt = if (prepared.isNull(11)) null else prepared.getLong(11)
                )
                result.add(item)
            }
            result
        } finally {
            prepared.close()
        }
    }

    /**
     * The SQL has one placeholder, the LIMIT, bound below; rows come newest timestamp first.
     */
    private fun getRecentActivityEvents(connection: SQLiteConnection): List<ActivityEventEntity> {
        val prepared = connection.prepare("SELECT * FROM activity_events ORDER BY timestamp DESC LIMIT ?")

        try {
            // SQLite numbers placeholders from 1, so index 1 is the LIMIT, capping the list at 50
            // events.
            prepared.bindLong(1, 50L)
            // Indices are looked up by name because SELECT * fixes no column order in this code; a
            // missing column makes getColumnIndexOrThrow throw before any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfTimestamp = getColumnIndexOrThrow(prepared, "timestamp")
            val _columnIndexOfType = getColumnIndexOrThrow(prepared, "type")
            val _columnIndexOfGameId = getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfTitle = getColumnIndexOrThrow(prepared, "title")
            val _columnIndexOfDescription = getColumnIndexOrThrow(prepared, "description")
            val _columnIndexOfPayloadJson = getColumnIndexOrThrow(prepared, "payloadJson")
            val _result = mutableListOf<ActivityEventEntity>()
            while (prepared.step()) {
                // type and title are read directly as non-null text; gameId, description and
                // payloadJson go through isNull because they map to nullable fields.
                val _item = ActivityEventEntity(
                    id = prepared.getLong(_columnIndexOfId),
                    timestamp = prepared.getLong(_columnIndexOfTimestamp),
                    type = prepared.getText(_columnIndexOfType),
                    gameId = if (prepared.isNull(_columnIndexOfGameId)) null else prepared.getText(_columnIndexOfGameId),
                    title = prepared.getText(_columnIndexOfTitle),
                    description = if (prepared.isNull(_columnIndexOfDescription)) null else prepared.getText(_columnIndexOfDescription),
                    payloadJson = if (prepared.isNull(_columnIndexOfPayloadJson)) null else prepared.getText(_columnIndexOfPayloadJson)
                )
                _result.add(_item)
            }
            // Returning inside try still runs the finally block, so the statement closes after the
            // list is built.
            return _result
        } finally {
            prepared.close()
        }
    }

    /**
     * Uses the same mapping as the recent-events query but has no LIMIT, so every stored event is
     * loaded into memory at once.
     */
    private fun getAllActivityEvents(connection: SQLiteConnection): List<ActivityEventEntity> {
        val prepared = connection.prepare("SELECT * FROM activity_events ORDER BY timestamp DESC")

        try {
            val _columnIndexOfId = getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfTimestamp = getColumnIndexOrThrow(prepared, "timestamp")
            val _columnIndexOfType = getColumnIndexOrThrow(prepared, "type")
            val _columnIndexOfGameId = getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfTitle = getColumnIndexOrThrow(prepared, "title")
            val _columnIndexOfDescription = getColumnIndexOrThrow(prepared, "description")
            val _columnIndexOfPayloadJson = getColumnIndexOrThrow(prepared, "payloadJson")
            val _result = mutableListOf<ActivityEventEntity>()
            while (prepared.step()) {
                val _item = ActivityEventEntity(
                    id = prepared.getLong(_columnIndexOfId),
                    timestamp = prepared.getLong(_columnIndexOfTimestamp),
                    type = prepared.getText(_columnIndexOfType),
                    gameId = if (prepared.isNull(_columnIndexOfGameId)) null else prepared.getText(_columnIndexOfGameId),
                    title = prepared.getText(_columnIndexOfTitle),
                    description = if (prepared.isNull(_columnIndexOfDescription)) null else prepared.getText(_columnIndexOfDescription),
                    payloadJson = if (prepared.isNull(_columnIndexOfPayloadJson)) null else prepared.getText(_columnIndexOfPayloadJson)
                )
                _result.add(_item)
            }
            return _result
        } finally {
            prepared.close()
        }
    }

    /**
     * Removes every activity event in a single step with no filter.
     */
    private fun deleteActivityEvents(connection: SQLiteConnection): Unit {
        val prepared = connection.prepare("DELETE FROM activity_events")

        try {
            prepared.step()
        } finally {
            prepared.close()
        }
    }

    /**
     * Adds totalSessions across all hub games, so games with 3 and 4 sessions give 7. An empty
     * table makes SUM NULL, which COALESCE turns into 0, and the total is narrowed with toInt.
     */
    private fun getTotalSessions(connection: SQLiteConnection): Int {
        val prepared = connection.prepare("SELECT COALESCE(SUM(totalSessions), 0) FROM hub_games")

        return try {
            if (prepared.step()) prepared.getLong(0).toInt() else 0
        } finally {
            prepared.close()
        }
    }

    /**
     * SQLite treats NULL as smaller than any value, so games whose lastPlayedAt is NULL land at
     * the end of the DESC order. Games with an equal lastPlayedAt, the NULL ones included, are
     * then ordered by displayName.
     */
    private fun getHubGamesSorted(connection: SQLiteConnection): List<HubGameEntity> {
        val prepared = connection.prepare("SELECT * FROM hub_games ORDER BY lastPlayedAt DESC, displayName ASC")

        try {
            val _columnIndexOfGameId = getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfPackageName = getColumnIndexOrThrow(prepared, "packageName")
            val _columnIndexOfDisplayName = getColumnIndexOrThrow(prepared, "displayName")
            val _columnIndexOfDescription = getColumnIndexOrThrow(prepared, "description")
            val _columnIndexOfVersionName = getColumnIndexOrThrow(prepared, "versionName")
            val _columnIndexOfVersionCode = getColumnIndexOrThrow(prepared, "versionCode")
            val _columnIndexOfRegisteredAt = getColumnIndexOrThrow(prepared, "registeredAt")
            val _columnIndexOfLastSeenAt = getColumnIndexOrThrow(prepared, "lastSeenAt")
            val _columnIndexOfLastPlayedAt = getColumnIndexOrThrow(prepared, "lastPlayedAt")
            val _columnIndexOfTotalPlaytimeMs = getColumnIndexOrThrow(prepared, "totalPlaytimeMs")
            val _columnIndexOfTotalSessions = getColumnIndexOrThrow(prepared, "totalSessions")
            val _result = mutableListOf<HubGameEntity>()
            while (prepared.step()) {
                // versionCode and lastPlayedAt are nullable Longs, so they pass through isNull;
                // registeredAt, lastSeenAt and totalPlaytimeMs are read as plain Longs, and
                // totalSessions is narrowed to Int.
                val _item = HubGameEntity(
                    gameId = prepared.getText(_columnIndexOfGameId),
                    packageName = prepared.getText(_columnIndexOfPackageName),
                    displayName = prepared.getText(_columnIndexOfDisplayName),
                    description = if (prepared.isNull(_columnIndexOfDescription)) null else prepared.getText(_columnIndexOfDescription),
                    versionName = if (prepared.isNull(_columnIndexOfVersionName)) null else prepared.getText(_columnIndexOfVersionName),
                    versionCode = if (prepared.isNull(_columnIndexOfVersionCode)) null else prepared.getLong(_columnIndexOfVersionCode),
                    registeredAt = prepared.getLong(_columnIndexOfRegisteredAt),
                    lastSeenAt = prepared.getLong(_columnIndexOfLastSeenAt),
                    lastPlayedAt = if (prepared.isNull(_columnIndexOfLastPlayedAt)) null else prepared.getLong(_columnIndexOfLastPlayedAt),
                    totalPlaytimeMs = prepared.getLong(_columnIndexOfTotalPlaytimeMs),
                    totalSessions = prepared.getLong(_columnIndexOfTotalSessions).toInt()
                )
                _result.add(_item)
            }
            return _result
        } finally {
            prepared.close()
        }
    }

    /**
     * The sum stays a Long and is not narrowed, so games at 60000 and 90000 ms give 150000; an
     * empty table gives 0 through COALESCE.
     */
    private fun getTotalPlaytimeMs(connection: SQLiteConnection): Long {
        val prepared = connection.prepare("SELECT COALESCE(SUM(totalPlaytimeMs), 0) FROM hub_games")

        return try {
            if (prepared.step()) prepared.getLong(0) else 0L
        } finally {
            prepared.close()
        }
    }

    /**
     * Uses the same column mapping as the sorted list but has no second sort key, so games sharing
     * a lastPlayedAt, including all the NULL ones placed last, come back in whatever order SQLite
     * yields.
     */
    private fun getHubGamesByLastPlayed(connection: SQLiteConnection): List<HubGameEntity> {
        val prepared = connection.prepare("SELECT * FROM hub_games ORDER BY lastPlayedAt DESC")

        try {
            val _columnIndexOfGameId = getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfPackageName = getColumnIndexOrThrow(prepared, "packageName")
            val _columnIndexOfDisplayName = getColumnIndexOrThrow(prepared, "displayName")
            val _columnIndexOfDescription = getColumnIndexOrThrow(prepared, "description")
            val _columnIndexOfVersionName = getColumnIndexOrThrow(prepared, "versionName")
            val _columnIndexOfVersionCode = getColumnIndexOrThrow(prepared, "versionCode")
            val _columnIndexOfRegisteredAt = getColumnIndexOrThrow(prepared, "registeredAt")
            val _columnIndexOfLastSeenAt = getColumnIndexOrThrow(prepared, "lastSeenAt")
            val _columnIndexOfLastPlayedAt = getColumnIndexOrThrow(prepared, "lastPlayedAt")
            val _columnIndexOfTotalPlaytimeMs = getColumnIndexOrThrow(prepared, "totalPlaytimeMs")
            val _columnIndexOfTotalSessions = getColumnIndexOrThrow(prepared, "totalSessions")
            val _result = mutableListOf<HubGameEntity>()
            while (prepared.step()) {
                val _item = HubGameEntity(
                    gameId = prepared.getText(_columnIndexOfGameId),
                    packageName = prepared.getText(_columnIndexOfPackageName),
                    displayName = prepared.getText(_columnIndexOfDisplayName),
                    description = if (prepared.isNull(_columnIndexOfDescription)) null else prepared.getText(_columnIndexOfDescription),
                    versionName = if (prepared.isNull(_columnIndexOfVersionName)) null else prepared.getText(_columnIndexOfVersionName),
                    versionCode = if (prepared.isNull(_columnIndexOfVersionCode)) null else prepared.getLong(_columnIndexOfVersionCode),
                    registeredAt = prepared.getLong(_columnIndexOfRegisteredAt),
                    lastSeenAt = prepared.getLong(_columnIndexOfLastSeenAt),
                    lastPlayedAt = if (prepared.isNull(_columnIndexOfLastPlayedAt)) null else prepared.getLong(_columnIndexOfLastPlayedAt),
                    totalPlaytimeMs = prepared.getLong(_columnIndexOfTotalPlaytimeMs),
                    totalSessions = prepared.getLong(_columnIndexOfTotalSessions).toInt()
                )
                _result.add(_item)
            }
            return _result
        } finally {
            prepared.close()
        }
    }

    /**
     * Empties hub_games in one step; this statement does not touch play_sessions, activity_events
     * or the achievement tables.
     */
    private fun deleteHubGames(connection: SQLiteConnection): Unit {
        val prepared = connection.prepare("DELETE FROM hub_games")

        try {
            prepared.step()
        } finally {
            prepared.close()
        }
    }

    /**
     * Reads the profile row keyed by id 0, and LIMIT 1 means at most one row comes back. A table
     * without that row yields null rather than throwing.
     */
    private fun getPlayerProfile(connection: SQLiteConnection): PlayerProfileEntity? {
        val prepared = connection.prepare("SELECT * FROM player_profile WHERE id = 0 LIMIT 1")

        try {
            val _columnIndexOfId = getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfDisplayName = getColumnIndexOrThrow(prepared, "displayName")
            val _columnIndexOfAvatarSymbol = getColumnIndexOrThrow(prepared, "avatarSymbol")
            val _columnIndexOfAvatarUri = getColumnIndexOrThrow(prepared, "avatarUri")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(prepared, "createdAt")
            val _columnIndexOfTitle = getColumnIndexOrThrow(prepared, "title")
            // A single step decides the result: true means the row exists and is mapped, false
            // returns null.
            return if (prepared.step()) {
                PlayerProfileEntity(
                    id = prepared.getLong(_columnIndexOfId).toInt(),
                    displayName = prepared.getText(_columnIndexOfDisplayName),
                    avatarSymbol = if (prepared.isNull(_columnIndexOfAvatarSymbol)) null else prepared.getText(_columnIndexOfAvatarSymbol),
                    avatarUri = if (prepared.isNull(_columnIndexOfAvatarUri)) null else prepared.getText(_columnIndexOfAvatarUri),
                    createdAt = prepared.getLong(_columnIndexOfCreatedAt),
                    title = if (prepared.isNull(_columnIndexOfTitle)) null else prepared.getText(_columnIndexOfTitle)
                )
            } else {
                null
            }
        } finally {
            prepared.close()
        }
    }

    /**
     * Runs the same SQL and mapping as the profile read above, returning the id 0 row or null.
     */
    private fun getPlayerProfileDirect(connection: SQLiteConnection): PlayerProfileEntity? {
        val prepared = connection.prepare("SELECT * FROM player_profile WHERE id = 0 LIMIT 1")

        try {
            val _columnIndexOfId = getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfDisplayName = getColumnIndexOrThrow(prepared, "displayName")
            val _columnIndexOfAvatarSymbol = getColumnIndexOrThrow(prepared, "avatarSymbol")
            val _columnIndexOfAvatarUri = getColumnIndexOrThrow(prepared, "avatarUri")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(prepared, "createdAt")
            val _columnIndexOfTitle = getColumnIndexOrThrow(prepared, "title")
            return if (prepared.step()) {
                PlayerProfileEntity(
                    id = prepared.getLong(_columnIndexOfId).toInt(),
                    displayName = prepared.getText(_columnIndexOfDisplayName),
                    avatarSymbol = if (prepared.isNull(_columnIndexOfAvatarSymbol)) null else prepared.getText(_columnIndexOfAvatarSymbol),
                    avatarUri = if (prepared.isNull(_columnIndexOfAvatarUri)) null else prepared.getText(_columnIndexOfAvatarUri),
                    createdAt = prepared.getLong(_columnIndexOfCreatedAt),
                    title = if (prepared.isNull(_columnIndexOfTitle)) null else prepared.getText(_columnIndexOfTitle)
                )
            } else {
                null
            }
        } finally {
            prepared.close()
        }
    }

    /**
     * Sessions come newest startTime first. endTime and durationMs go through isNull, so rows
     * where they are NULL map to null fields rather than 0.
     */
    private fun getAllPlaySessions(connection: SQLiteConnection): List<PlaySessionEntity> {
        val prepared = connection.prepare("SELECT * FROM play_sessions ORDER BY startTime DESC")

        try {
            val _columnIndexOfId = getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfGameId = getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfSessionId = getColumnIndexOrThrow(prepared, "sessionId")
            val _columnIndexOfStartTime = getColumnIndexOrThrow(prepared, "startTime")
            val _columnIndexOfEndTime = getColumnIndexOrThrow(prepared, "endTime")
            val _columnIndexOfDurationMs = getColumnIndexOrThrow(prepared, "durationMs")
            val _result = mutableListOf<PlaySessionEntity>()
            while (prepared.step()) {
                val _item = PlaySessionEntity(
                    id = prepared.getLong(_columnIndexOfId),
                    gameId = prepared.getText(_columnIndexOfGameId),
                    sessionId = prepared.getText(_columnIndexOfSessionId),
                    startTime = prepared.getLong(_columnIndexOfStartTime),
                    endTime = if (prepared.isNull(_columnIndexOfEndTime)) null else prepared.getLong(_columnIndexOfEndTime),
                    durationMs = if (prepared.isNull(_columnIndexOfDurationMs)) null else prepared.getLong(_columnIndexOfDurationMs)
                )
                _result.add(_item)
            }
            return _result
        } finally {
            prepared.close()
        }
    }

    /**
     * Counts only sessions with an endTime, so rows with a NULL endTime add nothing. Ended
     * sessions of 1000 and 2500 ms sum to 3500, and with none COALESCE gives 0.
     */
    private fun getTotalSessionDurationMs(connection: SQLiteConnection): Long {
        val prepared = connection.prepare("SELECT COALESCE(SUM(durationMs), 0) FROM play_sessions WHERE endTime IS NOT NULL")

        return try {
            if (prepared.step()) prepared.getLong(0) else 0L
        } finally {
            prepared.close()
        }
    }
}
