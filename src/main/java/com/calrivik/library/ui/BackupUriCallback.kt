package com.calrivik.library.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class BackupUriCallback(
    private val format: androidx.lifecycle.ViewModelLazy<*>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    state: MutableState<*>,
    state1: MutableState<*>,
    state2: MutableState<*>,
    private val context: android.content.Context,
    private val kind: Byte
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null uri means the picker was dismissed without a choice, so nothing runs.
        if (uri != null) {
            // Export and import touch files and the database, so they run on the IO dispatcher
            // rather than the caller's thread.
            scope.launch(kotlinx.coroutines.Dispatchers.IO) {
                val roomDb = format
                val uri1 = uri
                val kind = kind
                // Kind 0 exports to the chosen file, any other kind imports from it.
                when (kind.toInt()) {
                    0 -> com.calrivik.library.ui.runExport(context, roomDb, uri1)
                    else -> com.calrivik.library.ui.runImport(context, roomDb, uri1)
                }
            }
        }
    }

}
