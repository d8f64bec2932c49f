package com.calrivik.games.hub.data.entities

/** A game's daily streak (table daily_streaks); lastCompletedDay is the epoch day. */
data class DailyStreakEntity(
    val gameId: String,
    val currentStreak: Int,
    val longestStreak: Int,
    val lastCompletedDay: Long,
    val lastUpdated: Long = System.currentTimeMillis(),
)
