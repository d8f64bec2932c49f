package com.calrivik.games.hub.data.entities

/** An achievement a game defines (table achievement_defs). */
data class AchievementDefEntity(
    val gameId: String,
    val achievementId: String,
    val name: String,
    val description: String = "",
    val xpReward: Int = 0,
    val targetProgress: Int = 1,
    val isSecret: Boolean = false,
    val tier: String = "BRONZE",
    val iconResName: String? = null,
)
