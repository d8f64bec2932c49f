/*
 * Places the recently played games in a horizontal LazyRow with 8dp gaps. Its content is a kind-0
 * DashboardPageContent, which emits one card per game.
 */
package com.calrivik.games.hub.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.calrivik.games.hub.util.DashboardUiState

internal class DashboardRecentListContent(
    private val state: DashboardUiState,
    private val onSelect: (Int) -> Unit,
    private val actions: DashboardPageActions
) {
    @Composable
    operator fun invoke() {
        // The content object is rebuilt only when state, onSelect or actions changes, so the same
        // instance is reused across other recompositions.
        val content = remember(state, onSelect, actions) { DashboardPageContent(state, onSelect, actions) }
        LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = content
                    )
    }
}
