/*
 * Places the shared backup and restore buttons on the dashboard in two layouts: straight into a
 * row the caller already provides, or as a list item with a heading and its own row below it. Both
 * pass the backup and restore callback lists on unchanged to BackupButtons.
 */
package com.calrivik.games.hub.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.games.hub.R
import com.calrivik.library.ui.BackupButtons

/**
 * Adds no heading, padding or spacing, so the surrounding row decides the layout.
 */
@Composable
fun RowScope.DashboardBackupButtons(
    backups: List<() -> Unit>,
    restores: List<() -> Unit>
) {
    BackupButtons(backups, restores)
}

@Composable
fun LazyItemScope.DashboardBackupItem(
    backups: List<() -> Unit>,
    restores: List<() -> Unit>
) {
    Text(stringResource(R.string.backup_restore), style = MaterialTheme.typography.titleMedium)
    // The 8 dp top padding sets the buttons apart from the heading. The 8 dp spacing falls between
    // whatever children BackupButtons places in this row.
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        BackupButtons(backups, restores)
    }
}
