/*
 * Reports a failed backup by putting the exception's message into a kind-specific format string
 * and passing the text to AppMessages.show.
 */
package com.calrivik.library.ui

import com.calrivik.library.util.AppMessages

class BackupFailureMessage(
    private val context: android.content.Context,
    private val e: Exception,
    private val kind: Byte
) {

    fun show() {
        val msg = e.message
        // Kind 0 means export, and every other value, negatives included, means import.
        val stringId = when(kind.toInt()) {
            0 -> com.calrivik.games.hub.R.string.backup_export_failed_format
            else -> com.calrivik.games.hub.R.string.backup_import_failed_format
        }
        AppMessages.show(context.getString(stringId, msg))

    }

}
