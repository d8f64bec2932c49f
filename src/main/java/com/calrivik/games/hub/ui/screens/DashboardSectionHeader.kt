/*
 * Draws a section title with a "see all" text button, both chosen by the kind byte. Kind 0 shows
 * the continue-playing title and its button calls actions.openGamesList. Any other kind shows the
 * recent-activity title and its button calls actions.openActivity.
 */
package com.calrivik.games.hub.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.calrivik.games.hub.R

internal class DashboardSectionHeader(
    private val actions: DashboardPageActions,
    private val kind: Byte
) {
    @Composable
    operator fun invoke() {
        // Only kind 0 picks the continue-playing string; every other value falls through to recent
        // activity.
        val textRes = if (kind == 0.toByte()) R.string.continue_playing else R.string.recent_activity
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(textRes),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // The method reference is kept across recompositions while actions stays the same, so
            // the button is not handed a new lambda on each pass.
            val onClick = remember(actions) {
                if (kind == 0.toByte()) actions::openGamesList else actions::openActivity
            }
            TextButton(onClick = onClick) {
                Text(text = stringResource(R.string.see_all))
            }
        }
    }
}
