/*
 * Shows the recorded activities as a padded, spaced vertical list, or a single message when there
 * are none. The class is built with a modifier, a State holding an untyped list and a selection
 * callback. Calling it with the outer padding reads that State, so Compose redraws the content
 * when the list changes. Each entry is handed to ActivityRow together with the callback.
 */
package com.calrivik.games.hub.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.games.hub.R

internal class ActivityListContent(
    private val modifier: Modifier,
    private val activities: State<List<*>>,
    private val onSelect: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // An empty list takes this branch, so the LazyColumn is never built with zero items.
        if (activities.value.isEmpty()) {
            // Placeholder shown until any activity has been recorded
            Box(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.no_activity_yet_start_playing_games_to_s),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            LazyColumn(
                modifier = modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // No key is given, so rows are tracked by their position in the list rather than
                // by any id.
                items(activities.value) { entry ->
                    ActivityRow(entry, onSelect)
                }
            }
        }
    }
}
