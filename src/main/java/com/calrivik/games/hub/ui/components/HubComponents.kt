/*
 * Renders the hub's reusable UI pieces: level and XP displays, streak and stat cards, activity
 * feed entries and achievement rows. Each composable takes plain values or entities from its
 * caller, holds no state of its own, and draws them with Material 3 cards, colors and typography.
 * Level and XP numbers come from the Levels helper, relative times from formatRelativeTime, and
 * the labels from string resources.
 */
package com.calrivik.games.hub.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calrivik.games.hub.R
import com.calrivik.games.hub.data.dao.AchievementWithProgress
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.ui.screens.formatRelativeTime
import com.calrivik.games.hub.util.Levels

/** The player's level in a round badge; showLabel spells it out. */
@Composable
fun LevelBadge(level: Int, modifier: Modifier?, showLabel: Boolean) {
    // A null modifier falls back to an empty Modifier, so callers may pass null to get the default
    // badge.
    Surface(modifier ?: Modifier, shape = CircleShape, color = MaterialTheme.colorScheme.primary) {
        Text(
            text = if (showLabel) "Level $level" else "$level",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** Progress toward the next level, with the XP in numbers. */
@Composable
fun XpProgressBar(totalXp: Int, modifier: Modifier = Modifier) {
    // into / XP_PER_LEVEL is the bar's fill. For example, 40 XP into a 100-XP level fills it to
    // 0.4.
    val into = Levels.xpIntoLevel(totalXp)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // toFloat is needed because integer division would give 0 until the level is complete.
        LinearProgressIndicator(progress = { into.toFloat() / Levels.XP_PER_LEVEL }, modifier = Modifier.fillMaxWidth())
        // The target level is Levels.level(totalXp) + 1, the level after the current one.
        Text("$totalXp XP · $into/${Levels.XP_PER_LEVEL} to level ${Levels.level(totalXp) + 1}", style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Shows both streak counts through the day_streak and longest_days format strings, with a built-in
 * platform drawable as the icon.
 */
@Composable
fun StreakCard(currentStreak: Int, longestStreak: Int, modifier: Modifier = Modifier) {
    Card(modifier) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(android.R.drawable.ic_menu_day), stringResource(R.string.streak))
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(stringResource(R.string.day_streak, currentStreak), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.longest_days, longestStreak), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * The caller formats value, which is drawn above its label in larger bold text.
 */
@Composable
fun StatCard(label: String, value: String, modifier: Modifier = Modifier) {
    Card(modifier) {
        Column(Modifier.padding(12.dp)) {
            Text(value, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(label, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** One activity event; with onClick the card opens what the caller says. */
@Composable
fun ActivityItemCard(event: ActivityEventEntity, onClick: (() -> Unit)? = null) {
    // Holding the row in one lambda lets both Card variants below draw identical content.
    val content: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only ACHIEVEMENT_UNLOCKED events get the trophy icon; any other type gets the
            // controller. The icon has no content description.
            Icon(if (event.type == "ACHIEVEMENT_UNLOCKED") Icons.Filled.EmojiEvents else Icons.Filled.SportsEsports, null)
            // weight(1f) gives the text column the remaining width, which keeps the timestamp at
            // the row's end.
            Column(Modifier.weight(1f)) {
                Text(event.title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                // A null, empty or blank description adds no line at all.
                event.description?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            Text(event.timestamp.formatRelativeTime(), style = MaterialTheme.typography.labelSmall)
        }
    }
    // Two Card overloads are used, so the card is clickable only when onClick is given.
    if (onClick != null) Card(onClick, Modifier.fillMaxWidth()) { content() } else Card(Modifier.fillMaxWidth()) { content() }
}

/** An achievement with its progress; a secret stays masked until it is unlocked. */
@Composable
fun AchievementRow(progress: AchievementWithProgress, modifier: Modifier?, showGameId: Boolean) {
    // Unlike LevelBadge, a null modifier here falls back to full width.
    Card(
        modifier ?: Modifier.fillMaxWidth(),
        colors = if (progress.isUnlocked) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else CardDefaults.cardColors(),
    ) {
        // hideSecrets is the negation of isUnlocked, so it is true for every locked achievement,
        // secret or not.
        AchievementRowContent(progress, hideSecrets = !progress.isUnlocked, showGameId = showGameId)
    }
}
