/*
 * Supplies two composable lambdas for the activity feed screen's top bar, chosen by classId. Case
 * 0 fills the Scaffold top-bar slot with a TopAppBar that takes its title from a shared lambda in
 * SettingsScreenKt. Its navigation slot is a remembered instance of this class with classId 1.
 * That nested instance draws a navigation icon only when the captured back stack is non-null, and
 * opens a different replace group for each case.
 */
package com.calrivik.games.hub.ui.screens;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.calrivik.library.ui.IconsKt;
import com.calrivik.library.util.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ActivityFeedScreenLambda0 implements Function2 {
    public final /* synthetic */ NavBackStack stack;
    public final /* synthetic */ byte classId;

    /**
     * navBackStack may be null; classId 0 and 1 are the only values this file passes.
     */
    public /* synthetic */ ActivityFeedScreenLambda0(NavBackStack navBackStack, byte b) {
        this.classId = b;
        this.stack = navBackStack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.classId;
        NavBackStack navBackStack = this.stack;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (b) {
            case 0:
                GapComposer $this$Scaffold = (GapComposer) obj;
                int $changed = ((Integer) obj2).intValue();
                if ($this$Scaffold.shouldExecute(1 & $changed, 2 != ($changed & 3) ? true : z)) {
                    // Handing the same navBackStack to the nested lambda means its null check
                    // alone decides whether a navigation icon appears.
                    IconsKt.TopAppBar_iHT_50w(SettingsScreenKt._lambda$_769492191, null, Expect_jvmKt.rememberComposableLambda(-2044415837, new ActivityFeedScreenLambda0(navBackStack, (byte) 1), $this$Scaffold), null, 0.0F, null, $this$Scaffold, 390, 122);
                } else {
                    $this$Scaffold.skipToGroupEnd();
                }
                return unit;
            default:
                GapComposer $this$TopAppBar = (GapComposer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if ($this$TopAppBar.shouldExecute(1 & $changed2, 2 != ($changed2 & 3))) {
                    // A null stack leaves an empty group, so the top bar shows no navigation icon.
                    if (navBackStack == null) {
                        $this$TopAppBar.startReplaceGroup(1739038212);
                    } else {
                        // Separate group keys stop the icon and no-icon layouts from being matched
                        // against each other when the stack switches between null and non-null.
                        $this$TopAppBar.startReplaceGroup(1739038213);
                        IconsKt.IconNavigation(navBackStack, null, $this$TopAppBar, 0);
                    }
                    // Closes whichever replace group was opened above, which keeps the group
                    // nesting balanced on both paths.
                    $this$TopAppBar.end(false);
                } else {
                    $this$TopAppBar.skipToGroupEnd();
                }
                return unit;
        }
    }
}
