/*
 * Runs one back-stack edit on the list behind a NavBackStack when invoked: kind 1 pushes
 * MainRoute.Activity, and any other kind, 0 included, pops the last entry.
 */
package com.calrivik.library.ui

import com.calrivik.games.hub.MainRoute
import com.calrivik.library.util.NavBackStack

class BackStackAction(
    private val stack: NavBackStack,
    private val kind: Byte,
) : Function0<Unit> {

    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val list = stack.backend
                // Popping an empty stack does nothing rather than letting removeAt throw.
                if (!list.isEmpty()) {
                    list.removeAt(list.size - 1)
                }
            }

            1 -> {
                val list = stack.backend
                list.add(MainRoute.Activity)
            }

            else -> {
                val list = stack.backend
                if (!list.isEmpty()) {
                    list.removeAt(list.size - 1)
                }
            }
        }
    }
}
