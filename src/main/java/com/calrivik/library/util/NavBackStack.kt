package com.calrivik.library.util

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import com.calrivik.games.hub.MainRoute

/** The screens stacked over the tabs; the last entry is on top. */
class NavBackStack(val backend: SnapshotStateList<MainRoute> = mutableStateListOf()) {
    fun pop() {
        backend.removeLastOrNull()
    }
}

/** The top back stack, for parts deep in a screen that open another screen over the tabs. */
val LocalNavBackStack = staticCompositionLocalOf<NavBackStack?> { null }
