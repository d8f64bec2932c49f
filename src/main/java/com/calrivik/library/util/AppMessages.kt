package com.calrivik.library.util

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The one message the app shows the player at a time; the hub's scaffold draws it. The backup
 * reports from a background thread, so the message is set on the main thread, where it is drawn.
 */
object AppMessages {
    val current = MutableStateFlow<String?>(null)

    fun show(message: String) {
        Handler(Looper.getMainLooper()).post { current.value = message }
    }
}
