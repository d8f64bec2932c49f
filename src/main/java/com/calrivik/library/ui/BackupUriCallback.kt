package com.calrivik.library.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.calrivik.games.hub.data.GamesHubRepository

/**
 * The document picker's answer: the chosen file is kept and the password dialog opens, whose
 * confirm runs the export or import.
 */
class BackupUriCallback(
    private val format: GamesHubRepository,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val state: MutableState<Uri?>,
    private val state1: MutableState<Uri?>,
    private val state2: MutableState<PasswordDialogAction?>,
    private val context: android.content.Context,
    private val kind: Byte
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null uri means the picker was dismissed without a choice, so nothing runs.
        if (uri != null) {
            // Kind 0 exports to the chosen file, any other kind imports from it.
            when (kind.toInt()) {
                0 -> state.value = uri
                else -> state1.value = uri
            }
            state2.value = if (kind.toInt() == 0) PasswordDialogAction.EXPORT else PasswordDialogAction.IMPORT
        }
    }

}
