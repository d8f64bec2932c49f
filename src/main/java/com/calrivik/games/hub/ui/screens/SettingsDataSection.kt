/*
 * Draws the data part of the settings list: a heading, a note on what clearing the hub cache
 * removes, and a full-width button. The button only sets the shared showClearDialog flag to true;
 * the caller that owns that state shows the confirm dialog and does the clearing.
 */
package com.calrivik.games.hub.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.games.hub.R

@Composable
fun SettingsDataSection(showClearDialog: MutableState<Boolean>) {
    Text(stringResource(R.string.data), style = MaterialTheme.typography.titleMedium)
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(top = 8.dp)
    ) {
        Text(
            stringResource(R.string.clear_hub_cache_removes_all_cached_game),
            style = MaterialTheme.typography.bodySmall
        )
        // Writing into the caller's MutableState recomposes whoever reads it; this section never
        // sets the flag back to false.
        OutlinedButton(
            onClick = { showClearDialog.value = true },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.clear_cache_1))
        }
    }
}
