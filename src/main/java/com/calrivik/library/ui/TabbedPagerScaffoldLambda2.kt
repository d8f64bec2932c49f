/*
 * This is the content body for a scaffold: it receives the inner padding and shows a horizontal
 * pager over the captured tabs and state. Kind 0 applies only the bottom padding and marks it as
 * consumed, while any other kind pads on every side.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

class TabbedPagerScaffoldLambda2(
    private val state: PagerState,
    private val tabs: List<PagerTab>,
    private val kind: Byte,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        when (kind.toInt()) {
            0 -> {
                // Only the bottom inset is applied and consumed here.
                val bottomPadding = p1.calculateBottomPadding()
                val paddingValues = PaddingValues(bottom = bottomPadding)
                // consumeWindowInsets stops descendants that pad for window insets from adding
                // that bottom space a second time.
                HorizontalPager(
                    state = state,
                    modifier = Modifier.padding(bottom = bottomPadding).consumeWindowInsets(paddingValues),
                    pageContent = TabbedPagerScaffoldLambda7(tabs, 1),
                )
            }

            else -> {
                // All scaffold padding shrinks the pager here, and none of it is marked consumed.
                HorizontalPager(
                    state = state,
                    modifier = Modifier.padding(p1),
                    pageContent = TabbedPagerScaffoldLambda7(tabs, 0),
                )
            }
        }
    }
}
