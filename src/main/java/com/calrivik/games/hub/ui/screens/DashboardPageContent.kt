/*
 * Fills a lazy list scope with dashboard items, picking one of two layouts by kind. Kind 0, the
 * default, emits one RecentGameCard per recently played game and serves as the content of the
 * horizontal row in DashboardRecentListContent. Any other kind builds the whole dashboard column
 * in order: hero, optional streak card, quick stats, the optional recently-played header and row,
 * then the activity header with entries or a placeholder. The column's recent row builds a
 * DashboardRecentListContent, which in turn makes a kind-0 instance of this class, so one class
 * drives both levels.
 */
package com.calrivik.games.hub.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.calrivik.games.hub.util.DashboardUiState

internal class DashboardPageContent(
    private val state: DashboardUiState,
    private val onSelect: (Int) -> Unit,
    private val actions: DashboardPageActions,
    private val kind: Byte = 0
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (kind == 0.toByte()) {
                    val recent = state.recentlyPlayed
                    // Cards are keyed by gameId, so each gameId must be unique in recentlyPlayed
                    // because lazy lists reject duplicate keys. onPlay is null for games missing
                    // from installedGameIds.
                    scope.items(
                        recent,
                        key = { it.gameId }
                    ) { game ->
                        RecentGameCard(
                            game = game,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = DashboardGameClickAction(actions, game, 0),
                            onPlay = DashboardGameClickAction(actions, game, 1).takeIf { game.gameId in state.installedGameIds }
                        )
                    }
                } else {
                    val stats = state.stats; val recentActivity = state.recentActivity

                    // ── Welcome hero ──
                    scope.item { DashboardSectionContent(state, 0)() }

                    // ── Streak card ──
                    if (stats.currentStreak > 0 || stats.longestStreak > 0) {
                        // The card is skipped only when both streaks are zero; a current streak of
                        // 0 with a longest streak of 3 still shows it.
                        scope.item { DashboardSectionContent(state, 1)() }
                    }

                    // ── Quick stats row ──
                    scope.item { DashboardSectionContent(state, 2)() }

                    // ── Recently Played ──
                    if (state.recentlyPlayed.isNotEmpty()) {
                        // Header row
                        scope.item { DashboardSectionHeader(actions, 0)() }
                        // The horizontal row goes into a single item of the vertical list.
                        scope.item { DashboardRecentListContent(state, onSelect, actions)() }
                    }

                    // ── Recent Activity ──
                    if (recentActivity.isNotEmpty()) {
                        scope.item { DashboardSectionHeader(actions, 1)() }
                        // Only the first five entries are shown: with 12 entries, 0–4 appear, and
                        // with 3 entries all appear.
                        val activity = recentActivity.take(5)
                        scope.items(
                            activity,
                            key = { it.id }
                        ) { entry ->
                            DashboardActivityItem(entry, actions)
                        }
                    } else {
                        // The empty case shows a placeholder in place of the activity header.
                        scope.item { EmptyActivityPlaceholder() }
                    }
                }
    }
}
