package com.calrivik.games.hub.data.dao

/** An achievement definition joined with the player's progress on it (flat row of the joins). */
data class AchievementWithProgress(
    val gameId: String,
    val achievementId: String,
    val name: String,
    val description: String,
    val xpReward: Int,
    val targetProgress: Int,
    val isSecret: Boolean,
    val tier: String,
    val iconResName: String?,
    val progress: Int,
    val isUnlocked: Boolean,
    val unlockedAt: Long?,
)
