package com.calrivik.games.hub.util

import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.HubGameEntity

/** The totals the dashboard and the profile show. */
data class HubStats(
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val totalPlaytimeMs: Long = 0,
    val totalGames: Int = 0,
    val totalAchievementsUnlocked: Int = 0,
    val totalAchievements: Int = 0,
)

data class DashboardUiState(
    val playerName: String?,
    val level: Int,
    val title: String,
    val totalXp: Int,
    val stats: HubStats,
    val recentlyPlayed: List<HubGameEntity>,
    val recentActivity: List<ActivityEventEntity>,
    val achievementProgressByGame: Map<String, AchievementProgress>,
    val dailyStreakByGame: Map<String, DailyStreakSummary>,
    val installedGameIds: Set<String>,
)

data class ProfileUiState(
    val playerName: String?,
    val avatarSymbol: String?,
    val level: Int,
    val title: String,
    val totalXp: Int,
    val stats: HubStats,
)

/** What the dashboard's content asks of the screen around it. */
interface DashboardActions {
    fun openGame(packageName: String)
    fun openProfile()
    fun openActivity()
    fun openGamesList()
}

/** Levels: every XP_PER_LEVEL XP of unlocked achievements is one level, from level 1. */
object Levels {
    const val XP_PER_LEVEL = 100
    private val titles = listOf("Newcomer", "Explorer", "Adventurer", "Veteran", "Champion", "Legend")

    fun level(totalXp: Int) = totalXp / XP_PER_LEVEL + 1

    fun title(level: Int) = titles[(level - 1).coerceIn(0, titles.lastIndex)]

    /** XP gathered toward the next level. */
    fun xpIntoLevel(totalXp: Int) = totalXp % XP_PER_LEVEL
}
