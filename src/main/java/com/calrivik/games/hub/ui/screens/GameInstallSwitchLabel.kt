/*
 * Chooses the label text from the install state: when installed, the play_1 string filled with the
 * game's display name, otherwise the not_installed string.
 */
package com.calrivik.games.hub.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calrivik.games.hub.R
import com.calrivik.games.hub.data.entities.HubGameEntity

@Composable
internal fun RowScope.GameInstallSwitchLabel(isInstalled: Boolean, entity: HubGameEntity) {
    if (isInstalled) {
        Text(
            text = stringResource(R.string.play_1, entity.displayName))
    } else {
        Text(
            text = stringResource(R.string.not_installed))
    }
}
