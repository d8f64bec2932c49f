/*
 * Declares the hub's Room database as six DAO accessors plus a creation hook that seeds the player
 * profile row. GamesHubRepository's Room creation callback reaches the hook through DaoQuery
 * selector 11, so the row is written when the database is first created.
 */
package com.calrivik.games.hub.data

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calrivik.games.hub.data.dao.AchievementDao
import com.calrivik.games.hub.data.dao.ActivityDao
import com.calrivik.games.hub.data.dao.GameDao
import com.calrivik.games.hub.data.dao.ProfileDao
import com.calrivik.games.hub.data.dao.SessionDao
import com.calrivik.games.hub.data.dao.StreakDao

/** The hub's Room database; Room finds GamesHubDatabase_Impl beside it. */
abstract class GamesHubDatabase : RoomDatabase() {
    abstract fun gameDao(): GameDao
    abstract fun achievementDao(): AchievementDao
    abstract fun sessionDao(): SessionDao
    abstract fun profileDao(): ProfileDao
    abstract fun activityDao(): ActivityDao
    abstract fun streakDao(): StreakDao

    companion object {
        /** Creation callback: the player's profile (row 0) exists from the first start. */
        @JvmStatic
        fun onCreate(db: SupportSQLiteDatabase): Any? {
            db.execSQL(
                "INSERT OR IGNORE INTO player_profile (id, displayName, createdAt) VALUES (0, ?, ?)",
                arrayOf<Any?>("Player", System.currentTimeMillis())
            )
            // Returns Unit because DaoQuery passes this result on as its own Any? value.
            return Unit
        }
    }
}
