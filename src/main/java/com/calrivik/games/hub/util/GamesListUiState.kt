/*
 * Holds what the games list screen shows: the game entities, each game's achievement progress and
 * daily streak, and the ids of installed games.
 */
package com.calrivik.games.hub.util

import com.calrivik.games.hub.data.entities.DailyStreakEntity
import com.calrivik.games.hub.data.entities.HubGameEntity

/** A game's achievements: unlocked to total. */
typealias AchievementProgress = Pair<Int, Int>

/**
 * A streak summary is the stored entity itself, not a separate copy.
 */
typealias DailyStreakSummary = DailyStreakEntity

data class GamesListUiState(
    val games: List<HubGameEntity>,
    val achievementProgressByGame: Map<String, AchievementProgress>,
    val dailyStreakByGame: Map<String, DailyStreakSummary>,
    val installedGameIds: Set<String>,
)
