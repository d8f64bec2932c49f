package com.calrivik.games.hub.data.entities

/** The player's progress on one achievement (table achievement_progress). */
data class AchievementProgressEntity(
    val gameId: String,
    val achievementId: String,
    val progress: Int = 0,
    val isUnlocked: Boolean = false,
    val unlockedAt: Long? = null,
    val lastUpdated: Long = System.currentTimeMillis(),
)
