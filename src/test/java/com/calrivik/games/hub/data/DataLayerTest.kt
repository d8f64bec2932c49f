/*
 * Checks DAO queries and repository helpers against the Room database that GamesHubRepository.get
 * builds for the Robolectric app: ordering, sums, upserts that replace rows, updates by id and the
 * cap on recent activity. Each test body runs on Dispatchers.IO through io. JUnit makes a new
 * instance per test, so repo and db are fetched again after the previous test's tearDown has reset
 * the repository.
 */
package com.calrivik.games.hub.data

import androidx.test.core.app.ApplicationProvider
import com.calrivik.games.hub.data.entities.AchievementDefEntity
import com.calrivik.games.hub.data.entities.AchievementProgressEntity
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.DailyStreakEntity
import com.calrivik.games.hub.data.entities.HubGameEntity
import com.calrivik.games.hub.data.entities.PlaySessionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the jobs rest on, on a real Room database opened through GamesHubRepository. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val repo = GamesHubRepository.get(ApplicationProvider.getApplicationContext())
    private val db = repo.db

    // Room refuses the main thread, which is the test's.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @After fun tearDown() = GamesHubRepository.reset()

    private fun game(id: String, name: String, lastPlayed: Long?, playtime: Long = 0, sessions: Int = 0) =
        HubGameEntity(gameId = id, packageName = "pkg.$id", displayName = name, lastPlayedAt = lastPlayed,
            totalPlaytimeMs = playtime, totalSessions = sessions)

    @Test fun gamesAreOrderedByLastPlayedThenNameAndTotalsAddUp() = io {
        repo.gameDao.upsert(game("a", "Beta", null, playtime = 1_000, sessions = 1))
        repo.gameDao.upsert(game("b", "Alpha", null, playtime = 2_000, sessions = 2))
        repo.gameDao.upsert(game("c", "Gamma", 500))
        repo.gameDao.upsert(game("a", "Beta", null, playtime = 4_000, sessions = 3)) // an upsert replaces, not adds

        // Only c has a lastPlayedAt (500), so it leads. The two null rows follow by display name,
        // Alpha (b) before Beta (a).
        assertEquals(listOf("c", "b", "a"), repo.gameDao.observeAll().first().map { it.gameId })
        assertEquals("c", repo.gameDao.getAll().first().gameId)
        // The playtime is 2,000 from b plus 4,000 from a's second upsert. Had the upsert added to
        // the first row, the total would be 7,000. Sessions likewise are 2 + 3 = 5.
        assertEquals(6_000L, repo.gameDao.observeTotalPlaytimeMs().first())
        assertEquals(5, repo.gameDao.observeTotalSessions().first())

        // countSession sets lastPlayedAt to 900 and raises a's sessions from 3 to 4. addPlaytime
        // then takes its playtime from 4,000 to 4,500.
        repo.gameDao.countSession("a", 900)
        repo.gameDao.addPlaytime("a", 500)
        val a = repo.gameDao.getById("a")
        assertEquals(900L, a.lastPlayedAt)
        assertEquals(4, a.totalSessions)
        assertEquals(4_500L, a.totalPlaytimeMs)
        assertNull(repo.gameDao.getById("missing"))
    }

    @Test fun achievementsJoinUnlockedFirstAndXpCountsOnlyUnlocked() = io {
        val dao = repo.achievementDao
        dao.upsert(AchievementDefEntity("g", "a1", "Alpha", xpReward = 10))
        dao.upsert(AchievementDefEntity("g", "a2", "Beta", xpReward = 20))
        dao.upsert(AchievementDefEntity("g", "a3", "Gamma", xpReward = 40))
        repo.upsertProgress(AchievementProgressEntity("g", "a3", progress = 1, isUnlocked = true, unlockedAt = 5))
        repo.upsertProgress(AchievementProgressEntity("g", "a1", progress = 3))

        val all = dao.observeAll().first()
        // The unlocked Gamma comes first, then Alpha and Beta. Beta has no progress row, so the
        // join reports 0 for it.
        assertEquals(listOf("Gamma", "Alpha", "Beta"), all.map { it.name })
        assertEquals(listOf(1, 3, 0), all.map { it.progress })
        // Alpha's progress of 3 earns nothing, because only Gamma is unlocked, giving 40.
        assertEquals(40, dao.observeTotalUnlockedXp().first())
        assertEquals(listOf("a3"), dao.observeUnlocked().first().map { it.achievementId })
        assertEquals(3, dao.observeDefCount().first())
        assertEquals(listOf("Gamma", "Alpha", "Beta"), dao.observeAchievementsForGame("g").first().map { it.name })
        assertEquals(3, repo.getProgress("g", "a1")?.progress)
        assertEquals("Beta", repo.getAchievementDef("g", "a2")?.name)
    }

    @Test fun sessionEndsBySessionIdAndStreakUpsertsInPlace() = io {
        db.sessionDao().upsert(PlaySessionEntity(gameId = "g", sessionId = "s1", startTime = 100))
        db.sessionDao().upsert(PlaySessionEntity(gameId = "g", sessionId = "s2", startTime = 200))
        // The end time and the duration are both passed in. Here 600 also equals 700 minus the
        // start time of 100.
        db.sessionDao().endSession("s1", 700, 600)

        val s1 = db.sessionDao().get("s1")
        assertEquals(700L, s1.endTime)
        assertEquals(600L, s1.durationMs)
        assertNull(db.sessionDao().get("s2").endTime)
        // Sessions are listed with the latest start first. s2 has no duration, so the total is
        // s1's 600 alone.
        assertEquals(listOf("s2", "s1"), db.sessionDao().observeSessionsForGame("g").first().map { it.sessionId })
        assertEquals(600L, db.sessionDao().getTotalDurationMs())

        db.streakDao().upsert(DailyStreakEntity("g", 1, 1, 10))
        db.streakDao().upsert(DailyStreakEntity("g", 2, 4, 11))
        // The expected row takes lastUpdated from the stored one, so the comparison does not
        // depend on that field. A single row shows that the second upsert replaced the first.
        assertEquals(listOf(DailyStreakEntity("g", 2, 4, 11, db.streakDao().get("g").lastUpdated)), db.streakDao().observeAll().first())
    }

    @Test fun activityIsNewestFirstRecentCappedAt50AndDeleteClears() = io {
        // Timestamps run from 0 to 54, so the newest event is e54. Recent keeps 50 events, while
        // the full and per-game lists keep all 55.
        repeat(55) { i -> repo.upsertActivity(ActivityEventEntity(timestamp = i.toLong(), type = "T", gameId = "g", title = "e$i")) }

        val recent = db.activityDao().observeRecent().first()
        assertEquals(50, recent.size)
        assertEquals("e54", recent.first().title)
        assertEquals(55, db.activityDao().observeAll().first().size)
        assertEquals(55, db.activityDao().observeEventsForGame("g").first().size)

        db.activityDao().deleteAll()
        assertEquals(emptyList<ActivityEventEntity>(), db.activityDao().observeAll().first())
    }
}
