/*
 * Emits one selectable item per tab, as a Material Tab with a text label for kind 0 or as a
 * BottomNavBarItem otherwise. An item is selected when the pager's current page equals its index.
 * Its click handler is built by TabbedPagerScaffoldLambda10 from the callback and the index, and
 * it is cached in the composition's remembered slots.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.calrivik.library.util.BottomNavBarItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class TabbedPagerScaffoldLambda6(
    private val tabs: List<PagerTab>,
    private val state: PagerState,
    private val `function`: Function1<Int, Unit>,
    private val kind: Byte,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (kind.toInt()) {
            0 -> {
                // For three tabs with currentPage 1, only the second item is selected, and an
                // empty list emits nothing.
                tabs.forEachIndexed { index, tab ->
                    val selected = state.currentPage == index
                    // Reuse the remembered click handler unless the callback or the index changed.
                    val changed = p1.changed(`function`) or p1.changed(index)
                    // On first composition the slot holds Composer.Empty, which forces a handler
                    // to be created even when nothing changed.
                    var onClick = p1.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        // Kind 0 is passed on to match this Tab branch, and the else branch passes
                        // 1.
                        onClick = TabbedPagerScaffoldLambda10(`function`, index, 0)
                        p1.updateRememberedValue(onClick)
                    }
                    Tab(
                        selected,
                        onClick as () -> Unit,
                        null,
                        false,
                        { Text(tab.label) },
                        tab.`icon`,
                        0L,
                        p1,
                        24576,
                    )
                }
            }

            else -> {
                tabs.forEachIndexed { index, tab ->
                    val selected = state.currentPage == index
                    // Reuse the remembered click handler unless the callback or the index changed.
                    val changed = p1.changed(`function`) or p1.changed(index)
                    var onClick = p1.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = TabbedPagerScaffoldLambda10(`function`, index, 1)
                        p1.updateRememberedValue(onClick)
                    }
                    // Caching and selection work as in the Tab branch, and the tab's icon and
                    // label go straight to the bottom bar item.
                    BottomNavBarItem(
                        selected,
                        onClick as () -> Unit,
                        tab.`icon`,
                        tab.`label`,
                        false,
                        p1,
                        0,
                    )
                }
            }
        }
    }
}
