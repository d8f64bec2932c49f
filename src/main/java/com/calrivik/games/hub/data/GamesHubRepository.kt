/*
 * Builds the hub's single Room database on first use and exposes a thin set of DAO calls over it.
 * get creates the instance once under a lock and registers a creation callback that seeds the
 * profile row through DaoQuery. Every later call returns the same repository until reset closes
 * the database and drops it.
 */
package com.calrivik.games.hub.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calrivik.games.hub.data.dao.DaoQuery
import com.calrivik.games.hub.data.entities.AchievementProgressEntity
import com.calrivik.games.hub.data.entities.ActivityEventEntity

/** One hub database per process, and the calls the provider and the screens share. */
class GamesHubRepository private constructor(val db: GamesHubDatabase) {
    /**
     * A getter rather than a stored field, so each access asks the database for its DAO again.
     */
    val gameDao get() = db.gameDao()
    val achievementDao get() = db.achievementDao()
    val sessionDao get() = db.sessionDao()

    fun upsertActivity(event: ActivityEventEntity) = db.activityDao().upsert(event)
    fun upsertProgress(progress: AchievementProgressEntity) = achievementDao.upsertProgress(progress)
    fun getProgress(gameId: String, achievementId: String) = achievementDao.getProgress(gameId, achievementId)
    fun getAchievementDef(gameId: String, achievementId: String) = achievementDao.getDef(gameId, achievementId)
    fun flowDefsByGame(gameId: String) = achievementDao.observeDefsByGame(gameId)
    fun flowProgressByGame(gameId: String) = achievementDao.observeProgressByGame(gameId)

    companion object {
        const val DATABASE_NAME = "games-hub-db"

        // @Volatile lets the unlocked first check in get see an instance published by another
        // thread. The second check inside synchronized stops two threads from building two
        // databases.
        @Volatile
        private var instance: GamesHubRepository? = null

        fun get(application: Context): GamesHubRepository = instance ?: synchronized(this) {
            instance ?: GamesHubRepository(
                Room.databaseBuilder(application.applicationContext, GamesHubDatabase::class.java, DATABASE_NAME)
                    .addCallback(object : RoomDatabase.Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            DaoQuery(11).invoke(db)
                        }
                    })
                    .build()
            ).also { instance = it }
        }

        /** Closes the database and forgets it (each Robolectric test has its own application). */
        internal fun reset() = synchronized(this) {
            // The closed database must not be used afterwards; the next get builds a new one.
            instance?.db?.close()
            instance = null
        }
    }
}
