/*
 * Captures a top app bar's title, modifier, navigation icon, actions, height, colors and scroll
 * behavior. On invoke, it re-calls IconsKt.TopAppBar_iHT_50w with them and a fixed flag word.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
    public final /* synthetic */ TopAppBarColors $colors;
    /**
     * Actions slot kept as a raw Function3 and passed along uncalled.
     */
    public final /* synthetic */ Function3 $actions;
    /**
     * Height as a float, forwarded without range checks.
     */
    public final /* synthetic */ float $height;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function2<Composer, Integer, Unit> $navigationIcon;
    public final /* synthetic */ ComposableLambdaImpl $title;
    public final /* synthetic */ TopAppBarScrollBehavior $scrollBehavior;

    /**
     * Fields are set in the same order the call in invoke passes them, title first and scroll
     * behavior last.
     */
    public TopAppBarLambda(ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Function2<Composer, Integer, Unit> function2, Function3 function3, float f, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i) {
        this.$title = composableLambdaImpl;
        this.$modifier = modifier;
        this.$navigationIcon = function2;
        this.$actions = function3;
        this.$height = f;
        this.$colors = topAppBarColors;
        this.$scrollBehavior = topAppBarScrollBehavior;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        // Casts the generic arguments back; a non-Composer first argument or a null second
        // argument throws before the bar is called.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        ComposableLambdaImpl composableLambdaImpl = this.$title;
        Modifier modifier = this.$modifier;
        Function2<Composer, Integer, Unit> function2 = this.$navigationIcon;
        Function3 function3 = this.$actions;
        float f = this.$height;
        TopAppBarColors topAppBarColors = this.$colors;
        TopAppBarScrollBehavior topAppBarScrollBehavior = this.$scrollBehavior;
        // Flags come from the constant 1 rather than from stored state, so every invoke passes the
        // same translated value.
        int iUpdateChangedFlags = Updater.updateChangedFlags(1);
        IconsKt.TopAppBar_iHT_50w(composableLambdaImpl, modifier, function2, function3, f, topAppBarColors, topAppBarScrollBehavior, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
