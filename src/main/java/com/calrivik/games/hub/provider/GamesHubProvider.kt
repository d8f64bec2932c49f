package com.calrivik.games.hub.provider

import android.content.ContentValues
import android.net.Uri
import android.util.Log
import com.calrivik.games.hub.data.entities.AchievementDefEntity
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.DailyStreakEntity

class GamesHubProvider {

    // ── CRUD ──────────────────────────────────────────────────────────────────────

    suspend fun insert(uri: Uri, values: ContentValues): Uri? {
        val repo = this.repo
        val db = repo.db
        return try {
            when (uriMatcher.match(uri)) {
                1, 2 -> {
                    val game = valuesToGameMerged(values, uri, repo)
                    repo.gameDao.upsert(game)
                    repo.upsertActivity(
                        ActivityEventEntity(
                            type = "GAME_REGISTERED",
                            gameId = game.gameId,
                            displayName = "${game.displayName} registered",
                            subtitle = game.description
                        )
                    )
                    uri
                }

                10, 20 -> {
                    val def = valuesToAchievementDef(uri, values)
                    repo.achievementDao.upsert(def)
                    uri
                }

                11 -> {
                    val progress = valuesToProgress(uri, values)
                    // Read before the upsert so that only a change from locked to unlocked counts
                    // as a new unlock and records one activity event.
                    val wasUnlocked = repo.getProgress(progress.gameId, progress.achievementId)?.isUnlocked == true
                    val def = repo.getAchievementDef(progress.gameId, progress.achievementId)
                    repo.upsertProgress(progress)
                    // An unlock with no achievement def is saved but records no activity event.
                    if (progress.isUnlocked && !wasUnlocked && def != null) {
                        repo.upsertActivity(ActivityEventEntity(type = "ACHIEVEMENT_UNLOCKED", gameId = progress.gameId, displayName = def.name, subtitle = def.description))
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
                        // Merging never lowers progress and never relocks: stored 7 with incoming
                        // 4 keeps 7, and a stored unlock survives an incoming locked row.
                        val mergedProgress = maxOf(existing.progress, incoming.progress)
                        val mergedUnlocked = existing.isUnlocked || incoming.isUnlocked
                        val mergedUnlockedAt: Long? = when {
                            // An existing unlock time is kept. One is set only on the first
                            // unlock, from the incoming value or else the current time.
                            existing.unlockedAt == null && mergedUnlocked ->
                                incoming.unlockedAt ?: System.currentTimeMillis()
                            else -> existing.unlockedAt
                        }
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
                        repo.upsertActivity(ActivityEventEntity(type = "ACHIEVEMENT_UNLOCKED", gameId = progress.gameId, displayName = def.name, subtitle = def.description))
                    }
                    // Auto-create def if not found
                    if (uriMatcher.match(uri) == 21 &&
                        repo.getAchievementDef(incoming.gameId, incoming.achievementId) == null
                    ) {
                        repo.achievementDao.upsert(
                            AchievementDefEntity(
                                gameId = incoming.gameId,
                                achievementId = incoming.achievementId,
                                name = incoming.achievementId,
                                description = "",
                                xpForUnlock = 25,
                                gemsForUnlock = 1,
                                isSecret = false,
                                rarity = "BRONZE",
                                iconResName = null
                            )
                        )
                    }
                    uri
                }

                50 -> {
                    val session = valuesToSession(uri, values)
                    ensureGameExists(session.gameId, repo)
                    db.gameDao().insertIfAbsent(session.gameId, session.startTime)
                    repo.sessionDao.upsert(session)
                    uri
                }

                51 -> {
                    val session = valuesToSession(uri, values)
                    ensureGameExists(session.gameId, repo)
                    val existingSession = repo.sessionDao.get(session.sessionId)
                    // insertIfAbsent runs only when this session id is not yet stored, so
                    // re-sending a session skips it.
                    if (existingSession == null) {
                        db.gameDao().insertIfAbsent(session.gameId, session.startTime)
                    }
                    repo.sessionDao.upsert(session)
                    uri
                }

                60 -> {
                    val streak = valuesToStreak(uri, values)
                    ensureGameExists(streak.gameId, repo)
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
        } catch (e: Exception) {
            // Any failure is logged and returns null, the same as an unmatched uri, so callers
            // cannot tell the two apart.
            Log.e("GamesHubProvider", "insert failed $uri", e)
            null
        }
    }

}
