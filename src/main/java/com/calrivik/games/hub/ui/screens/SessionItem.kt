/*
 * Renders one play session as a full-width card, with the start time as relative text on the left
 * and the session length on the right. The length is a compact hours, minutes and seconds string,
 * or an in-progress label when the duration is null.
 */
package com.calrivik.games.hub.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.games.hub.R
import com.calrivik.games.hub.data.entities.PlaySessionEntity
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
internal fun SessionItem(session: PlaySessionEntity) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = session.startTime.formatRelativeTime(),
                style = MaterialTheme.typography.bodySmall
            )
            // Formats the session length; null means the session is still running
            val text = session.durationMs?.let { dur ->
                if (dur <= 0L) {
                    "0s"
                } else {
                    // Truncates to whole seconds, so leftover milliseconds are dropped; for
                    // example, 3,725,000 ms gives 3725 s, 62 min and 1 h.
                    val secs = dur.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS)
                    val mins = secs / 60
                    val hrs = mins / 60
                    // Shows only the two largest units: 3725 s gives "1h 2m" with the seconds
                    // dropped, 125 s gives "2m 5s", and 45 s gives "45s". A positive duration
                    // under one second truncates to "0s".
                    when {
                        hrs > 0 -> "${hrs}h ${mins % 60}m"
                        mins > 0 -> "${mins}m ${secs % 60}s"
                        else -> "${secs}s"
                    }
                }
            } ?: stringResource(R.string.session_in_progress)
            Text(
                text = text,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
