/*
 * Renders one achievement as a row: a star icon tinted by unlock state, then a text column with
 * the name and XP reward, the description, an optional game id and, for multi-step achievements, a
 * progress bar with a count. A secret achievement's name and description are masked whenever
 * hideSecrets is true, whether or not it is unlocked. Every value shown comes from the one
 * AchievementWithProgress passed in, and the function keeps no state of its own.
 */
package com.calrivik.games.hub.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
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

/**
 * Being an extension on ColumnScope, it can only be called from inside a Column or another
 * ColumnScope.
 */
@Composable
fun ColumnScope.AchievementRowContent(
    progress: AchievementWithProgress,
    hideSecrets: Boolean,
    showGameId: Boolean
) {
    val isUnlocked = progress.isUnlocked
    val isSecret = progress.isSecret
    val targetProgress = progress.targetProgress

    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading Icon
        Icon(
            painter = painterResource(android.R.drawable.btn_star_big_on),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = if (isUnlocked) MaterialTheme.colorScheme.onSecondaryContainer
            else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
        )

        // weight(1f) gives the text column all the width left after the 40dp icon, so long text
        // wraps instead of pushing the row wider.
        Column(
            modifier = Modifier.padding(start = 12.dp).weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Headline
            val name = if (isSecret && hideSecrets) "???" else progress.name

            // Here the name is either the real one or the "???" mask, which is chosen only when
            // the achievement is secret and hideSecrets is set.
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets a long name shrink to leave room for the XP label,
                // without stretching a short name, so the label sits right after it.
                Text(
                    text = name,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f, fill = false)
                )
                Text(text = stringResource(R.string.xp_1, progress.xpReward),
                    style = MaterialTheme.typography.labelSmall,
                    color = if (isUnlocked) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // Supporting Text (Description)
            Text(
                text = if (isSecret && hideSecrets) stringResource(R.string.keep_playing_to_reveal) else progress.description,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2
            )

            if (showGameId) {
                Text(progress.gameId, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
            }

            // Progress Section
            if (targetProgress > 1) {
                // The bar only appears when the target is above 1. An unlocked achievement counts
                // as full whatever its stored progress is.
                val current = if (isUnlocked) targetProgress else progress.progress
                // For example, 3 of 10 gives 0.3, and a stored 12 of 10 is clamped to 1. Because
                // the target is above 1 here, the division never divides by zero.
                val fraction = (current.toFloat() / targetProgress).coerceIn(0f, 1f)

                LinearProgressIndicator(
                    progress = { fraction },
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
                )

                // The count uses the unclamped current value, so stored progress past the target
                // prints as, for example, "12 / 10".
                val label = if (isUnlocked) stringResource(R.string.completed) else "$current / $targetProgress"
                Text(
                    text = label,
                    modifier = Modifier.align(Alignment.End),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
