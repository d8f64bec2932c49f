/*
 * Draws one of three dashboard sections from DashboardUiState, chosen by the kind byte. Kind 0 is
 * the welcome hero: a level badge next to the player name, title and an XP progress bar. Kind 1 is
 * the streak card built from the current and longest streaks. Every other kind value draws a row
 * of three stat cards for playtime, game count and achievements. The dashboard column calls this
 * with 0, 1 and 2, and only calls kind 1 when at least one streak is above zero.
 */
package com.calrivik.games.hub.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calrivik.games.hub.R
import com.calrivik.games.hub.ui.components.LevelBadge
import com.calrivik.games.hub.ui.components.StatCard
import com.calrivik.games.hub.ui.components.StreakCard
import com.calrivik.games.hub.ui.components.XpProgressBar
import com.calrivik.games.hub.util.DashboardUiState

internal class DashboardSectionContent(
    private val state: DashboardUiState,
    private val kind: Byte
) {
    @Composable
    operator fun invoke() {
        // The else branch catches every byte other than 0 and 1, so kind 2 and any other value
        // both draw the stats row.
        when (kind) {
            // Level badge beside player name, title and XP progress
            0.toByte() -> Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    LevelBadge(state.level, null, true)

                    // Weight 1f makes the text column take all the width the badge leaves free.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // When playerName is null, the localized default player string is shown.
                        Text(
                            text = state.playerName ?: stringResource(R.string.player),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = state.title,
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.primary
                        )

                        // XP progress bar
                        XpProgressBar(
                            totalXp = state.totalXp,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

            // Both streak values are passed as they are; whether to show the card at all was
            // decided by the caller.
            1.toByte() -> StreakCard(
                    currentStreak = state.stats.currentStreak,
                    longestStreak = state.stats.longestStreak,
                    modifier = Modifier.fillMaxWidth()
                )

            else -> Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each card has weight 1f, so the three cards split the row's width equally.
                    // Playtime is stored in milliseconds and shown through formatPlaytime.
                    StatCard(
                        label = stringResource(R.string.playtime),
                        value = formatPlaytime(state.stats.totalPlaytimeMs),
                        modifier = Modifier.weight(1f)
                    )
                    StatCard(
                        label = stringResource(R.string.tab_games),
                        value = state.stats.totalGames.toString(),
                        modifier = Modifier.weight(1f)
                    )
                    // Shown as unlocked over total, so 7 unlocked out of 20 reads "7/20".
                    StatCard(
                        label = stringResource(R.string.achievements_for),
                        value = "${state.stats.totalAchievementsUnlocked}/${state.stats.totalAchievements}",
                        modifier = Modifier.weight(1f)
                    )
                }
        }
    }
}
