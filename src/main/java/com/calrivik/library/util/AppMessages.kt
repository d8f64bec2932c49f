package com.calrivik.library.util

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The one message the app shows the player at a time; the hub's scaffold draws it. A flow, not
 * Compose state, because the backup reports from a background thread.
 */
object AppMessages {
    val current = MutableStateFlow<String?>(null)

    fun show(message: String) {
        current.value = message
    }
}
