/*
 * Exposes the hub's database to the screens as hot StateFlows, and runs two write jobs on the IO
 * dispatcher. The state helper starts collecting each flow when the view model is built, and each
 * flow holds its initial value until the first query result arrives. Level and title chain off the
 * XP flow, and statsFlow folds five sources into one HubStats. clearHubCache and saveProfile
 * change tables, and the screens see those changes only through these same observed queries.
 */
package com.calrivik.games.hub.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calrivik.games.hub.data.GamesHubRepository
import com.calrivik.games.hub.data.entities.PlayerProfileEntity
import com.calrivik.games.hub.util.HubStats
import com.calrivik.games.hub.util.Levels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The hub's state for every screen, read live from the database. */
class GameHubViewModel(application: Application, val repository: GamesHubRepository) : AndroidViewModel(application) {
    val db get() = repository.db

    /**
     * Eagerly starts collecting at once and keeps going until viewModelScope is cancelled, so
     * every flow below stays live even when no screen collects it.
     */
    private fun <T> Flow<T>.state(initial: T): StateFlow<T> = stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    val profileFlow: StateFlow<PlayerProfileEntity?> = db.profileDao().observeProfile().state(null)
    val totalXpFlow = db.achievementDao().observeTotalUnlockedXp().state(0)
    /**
     * Derived from the XP flow rather than the database: 250 XP gives level 250 / 100 + 1 = 3, and
     * titleFlow then maps 3 to index 2, Adventurer.
     */
    val levelFlow = totalXpFlow.map(Levels::level).state(1)
    val titleFlow = levelFlow.map(Levels::title).state(Levels.title(1))
    val gamesFlow = db.gameDao().observeAll().state(emptyList())
    val allAchievementsFlow = db.achievementDao().observeAll().state(emptyList())
    val allActivityFlow = db.activityDao().observeAll().state(emptyList())
    val recentActivityFlow = db.activityDao().observeRecent().state(emptyList())
    val dailyStreaksFlow = db.streakDao().observeAll().map { streaks -> streaks.associateBy { it.gameId } }.state(emptyMap())
    val sessionsFlow = db.sessionDao().observeAll().state(emptyList())
    /**
     * combine waits until all five sources have emitted before it builds the first HubStats, and
     * the zeroed default shows until then. Both streaks are the highest value over all games, not
     * sums: games at 3 and 5 days give 5, and no games give 0.
     */
    val statsFlow = combine(
        dailyStreaksFlow, db.gameDao().observeTotalPlaytimeMs(), gamesFlow,
        db.achievementDao().observeUnlocked(), db.achievementDao().observeDefCount()
    ) { streaks, playtime, games, unlocked, total ->
        HubStats(
            currentStreak = streaks.values.maxOfOrNull { it.currentStreak } ?: 0,
            longestStreak = streaks.values.maxOfOrNull { it.longestStreak } ?: 0,
            totalPlaytimeMs = playtime,
            totalGames = games.size,
            totalAchievementsUnlocked = unlocked.size,
            totalAchievements = total,
        )
    }.state(HubStats())

    /** Empties the hub's tables of what games reported; the player's profile stays. */
    fun clearHubCache() = viewModelScope.launch(Dispatchers.IO) {
        db.achievementDao().deleteAllProgress()
        db.achievementDao().deleteAllDefs()
        db.activityDao().deleteAll()
        db.gameDao().deleteAll()
        db.sessionDao().deleteAll()
        db.streakDao().deleteAll()
    }

    /**
     * Keeps any other fields of a stored profile and overwrites only the name and avatar. With no
     * profile yet, it starts from one that holds the given name.
     */
    fun saveProfile(displayName: String, avatarSymbol: String?) = viewModelScope.launch(Dispatchers.IO) {
        val profile = db.profileDao().get() ?: PlayerProfileEntity(displayName = displayName)
        db.profileDao().upsert(profile.copy(displayName = displayName, avatarSymbol = avatarSymbol))
    }
}

class GameHubViewModelFactory(private val application: Application, private val repository: GamesHubRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GameHubViewModel(application, repository) as T
}
