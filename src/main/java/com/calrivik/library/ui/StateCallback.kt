/*
 * One callback class serves several Compose hooks, and kind chooses what it does. Some kinds store
 * the argument in the shared state. Others treat the state's value as a function and call it. The
 * two highest branches add rows to a lazy list. If the argument or the state holds the wrong type,
 * the cast throws ClassCastException.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import com.calrivik.games.hub.ui.screens.AvatarOptionItem
import com.calrivik.games.hub.ui.screens.SettingsItem
import com.calrivik.games.hub.ui.screens.avatarOptions

class StateCallback(
    private val state: MutableState<Any?>,
    private val kind: Byte
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                state.value = value as String
                return Unit
            }
            1 -> {
                val number = value as Float
                (state.value as (Float) -> Any?).invoke(number)
                return Unit
            }
            2 -> {
                val number = value as Float
                // Only kind 2 returns a real result: the function's numeric result turned into a
                // Float, so an Int 3 becomes 3.0f. All other kinds return Unit.
                return ((state.value as (Float) -> Any?).invoke(number) as Number).toFloat()
            }
            3 -> {
                (state.value as (Offset) -> Any?).invoke(value as Offset)
                return Unit
            }
            4, 5, 6 ->  {
                // The nullable cast lets a null argument clear the stored coordinates.
                state.value = value as LayoutCoordinates?
                return Unit
            }
            7, 9, 10 ->  {
                state.value = value as String
                return Unit
            }
            8 -> {
                val scope = value as LazyListScope
                scope.item { SettingsItem(state, 3) }
                scope.item { SettingsItem(state, 4) }
                scope.item { SettingsItem(state, 5) }
                return Unit
            }
            else -> {
                val scope = value as LazyListScope
                // Every kind outside 0 to 10 ends up here and adds one row for each entry of
                // avatarOptions.
                scope.items(avatarOptions) { avatar -> AvatarOptionItem(avatar, state) }
                return Unit
            }
        }
    }

}
