package com.calrivik.library.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The one message the app shows the player at a time; the hub's scaffold draws it. */
object AppMessages {
    var current by mutableStateOf<String?>(null)

    fun show(message: String) {
        current = message
    }
}
