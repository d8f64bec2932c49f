/*
 * Shows the fixed success string through AppMessages: kind 0 reports an export and any other kind
 * an import.
 */
package com.calrivik.library.ui

import com.calrivik.library.util.AppMessages

class BackupSuccessMessage(
    private val context: android.content.Context,
    private val kind: Byte
) {

    fun show() {
        val stringId = when(kind.toInt()) {
            0 -> com.calrivik.games.hub.R.string.backup_export_success
            else -> com.calrivik.games.hub.R.string.backup_import_success
        }
        AppMessages.show(context.getString(stringId))
    }

}
