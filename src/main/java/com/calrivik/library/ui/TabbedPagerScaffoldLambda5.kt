/*
 * Calls TabbedPagerScaffold again with every captured argument and the given Composer. It ignores
 * the incoming flags and passes updateChangedFlags(3073) instead, and the constructor's Int is
 * accepted but not stored.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class TabbedPagerScaffoldLambda5(
    private val tabs: List<PagerTab>,
    private val modifier: Modifier,
    private val state: PagerState,
    private val style: TabStyle,
    private val leading: Function2<Composer?, Int, Unit>,
    private val trailing: Function2<Composer?, Int, Unit>,
    i: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * No state is kept between calls, so each invocation uses only the captured values.
     */
    override fun invoke(p1: Composer, p2: Int) {
        TabbedPagerScaffold(
            tabs,
            modifier,
            state,
            style,
            leading,
            trailing,
            p1,
            updateChangedFlags(3073),
        )
    }
}
