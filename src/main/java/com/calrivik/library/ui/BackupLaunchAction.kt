package com.calrivik.library.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.calrivik.games.hub.data.GamesHubRepository

class BackupLaunchAction(
    private val launcher: ManagedActivityResultLauncher<Any, *>,
    repository: GamesHubRepository,
    private val kind: Byte
) : () -> Unit {
    override fun invoke() {
        // Kind 0 asks for a file to create, any other kind for a zip to open.
        when (kind.toInt()) {
            // The launcher's input type differs by kind: a suggested file name here, an array of
            // MIME types in the other branch.
            0 -> launcher.launch("backup.zip")
            else -> launcher.launch(arrayOf("application/zip"))
        }
    }

}
