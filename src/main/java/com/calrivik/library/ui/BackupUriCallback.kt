package com.calrivik.library.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.calrivik.games.hub.data.GamesHubRepository

/**
 * The document picker's answer: the chosen file is kept and the password dialog opens, whose
 * confirm runs the export or import.
 */
class BackupUriCallback(
    private val repository: GamesHubRepository,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val exportUri: MutableState<Uri?>,
    private val importUri: MutableState<Uri?>,
    private val action: MutableState<PasswordDialogAction?>,
    private val context: android.content.Context,
    private val kind: Byte
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null uri means the picker was dismissed without a choice, so nothing runs.
        if (uri != null) {
            // Kind 0 exports to the chosen file, any other kind imports from it.
            when (kind.toInt()) {
                0 -> exportUri.value = uri
                else -> importUri.value = uri
            }
            action.value = if (kind.toInt() == 0) PasswordDialogAction.EXPORT else PasswordDialogAction.IMPORT
        }
    }

}
