/*
 * Wraps a zero-argument function and returns its result reshaped by kind. Kind 0 calls it only for
 * its effect and returns Unit, and kind 1 uses it as the page-count source of a new pager state at
 * page 0. Kind 2 eases it through TopTitleAlphaEasing, kind 3 returns 1 minus it, kind 4 tests it
 * below 0.5, and other kinds clamp it.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.material3.TopTitleAlphaEasing
import kotlin.jvm.functions.Function0

class IconsLambda12(
    private val `function`: Function0<Any?>,
    private val kind: Byte,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                `function`(
                )
                return Unit
            }

            1 -> {
                return DefaultPagerState(
                    0,
                    0.0f,
                    `function` as () -> Int,
                )
            }

            2 -> {
                return TopTitleAlphaEasing.transform((`function`() as Number).toFloat())
            }

            3 -> {
                val f = (`function`() as Number).toFloat()
                // For example, 0.25 gives 0.75.
                return 1f - f
            }

            4 -> {
                return (`function`() as Number).toFloat() < 0.5f
            }

            else -> {
                // Clamp the value to [0, 1].
                val f = (`function`() as Number).toFloat()
                val f2 = if (f < 0f) 0f else if (f > 1f) 1f else f
                return f2
            }
        }
    }
}
