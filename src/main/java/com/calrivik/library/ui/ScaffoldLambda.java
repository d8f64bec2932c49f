/*
 * Captures every argument of a scaffold call, including two flag words. On invoke, it re-calls
 * IconsKt.Scaffold_zOzJ79U with them in the same order.
 */
package com.calrivik.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final /* synthetic */ long $contentColor;
    public final /* synthetic */ long $containerColor;
    public final /* synthetic */ Function2<Composer, Integer, Unit> $floatingActionButton;
    public final /* synthetic */ ComposableLambdaImpl $content;
    public final /* synthetic */ Function2<Composer, Integer, Unit> $bottomBar;
    /**
     * Position of the floating action button as a plain int, forwarded without any range check.
     */
    public final /* synthetic */ int $fabPosition;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function2<Composer, Integer, Unit> $snackbarHost;
    public final /* synthetic */ Function2<Composer, Integer, Unit> $topBar;
    /**
     * First flag word; invoke sets its lowest bit and then translates it.
     */
    public final /* synthetic */ int $changed;
    /**
     * Second flag word; unlike $changed, it is forwarded as is, with no bit set and no pass
     * through Updater.updateChangedFlags.
     */
    public final /* synthetic */ int $changed1;

    /**
     * Argument order matches the call in invoke, with the content lambda last before the two flag
     * words.
     */
    public ScaffoldLambda(Modifier modifier, Function2<Composer, Integer, Unit> function2, Function2<Composer, Integer, Unit> function22, Function2<Composer, Integer, Unit> function23, Function2<Composer, Integer, Unit> function24, int i, long j, long j2, ComposableLambdaImpl composableLambdaImpl, int i2, int i3) {
        this.$modifier = modifier;
        this.$topBar = function2;
        this.$bottomBar = function22;
        this.$snackbarHost = function23;
        this.$floatingActionButton = function24;
        this.$fabPosition = i;
        this.$containerColor = j;
        this.$contentColor = j2;
        this.$content = composableLambdaImpl;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        // Casts throw on a non-Composer first argument, or on a null or non-Integer second one.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        Modifier modifier = this.$modifier;
        Function2<Composer, Integer, Unit> function2 = this.$topBar;
        Function2<Composer, Integer, Unit> function22 = this.$bottomBar;
        Function2<Composer, Integer, Unit> function23 = this.$snackbarHost;
        Function2<Composer, Integer, Unit> function24 = this.$floatingActionButton;
        int i = this.$fabPosition;
        long j = this.$containerColor;
        long j2 = this.$contentColor;
        ComposableLambdaImpl composableLambdaImpl = this.$content;
        // Example: a stored $changed of 2 becomes 3 before translation, while $changed1 reaches
        // the scaffold unchanged as the last argument.
        int iUpdateChangedFlags = Updater.updateChangedFlags(this.$changed | 1);
        IconsKt.Scaffold_zOzJ79U(modifier, function2, function22, function23, function24, i, j, j2, composableLambdaImpl, composer, iUpdateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
