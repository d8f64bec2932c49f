/*
 * Packs the arguments of either a linear progress indicator or a primary tab row, chosen by which
 * constructor builds it. On invoke, it re-calls IconsKt.LinearProgressIndicator__5eSR_E or
 * IconsKt.PrimaryTabRow_t6yy7ic. The two calls share the modifier and the two color fields. The
 * int and Function slots change meaning with $kind and are cast back in the matching branch.
 */
package com.calrivik.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressAndTabRowLambda implements Function2 {
    // 0: linear progress indicator, 1: primary tab row
    public final /* synthetic */ byte $kind;
    // int argument of the progress indicator, or the selected tab index
    public final /* synthetic */ int $intArgument;
    public final /* synthetic */ Modifier $modifier;
    /**
     * First color passed to either call, right after the modifier.
     */
    public final /* synthetic */ long $color;
    public final /* synthetic */ long $secondaryColor;
    // progress provider of the indicator, or content of the tab row
    public final /* synthetic */ Function $function;

    /**
     * Indicator variant: sets $kind to 0 and keeps the progress supplier in $function, which the
     * case 0 branch casts back to Function0.
     */
    public ProgressAndTabRowLambda(Function0<Float> function0, Modifier modifier, long j, long j2, int i, int i2) {
        this.$kind = (byte) 0;
        this.$function = function0;
        this.$modifier = modifier;
        this.$color = j;
        this.$secondaryColor = j2;
        this.$intArgument = i;
    }

    /**
     * Tab row variant: sets $kind to 1 and stores the composable content in $function for the
     * default branch to cast to ComposableLambdaImpl.
     */
    public ProgressAndTabRowLambda(int i, Modifier modifier, long j, long j2, ComposableLambdaImpl composableLambdaImpl, int i2) {
        this.$kind = (byte) 1;
        this.$intArgument = i;
        this.$modifier = modifier;
        this.$color = j;
        this.$secondaryColor = j2;
        this.$function = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Any kind other than 0 takes the tab row branch.
        switch (this.$kind) {
            case 0:
                final Function0 function0 = (Function0) this.$function;
                final Modifier modifier = this.$modifier;
                final long j = this.$color;
                final long j2 = this.$secondaryColor;
                final int i2 = this.$intArgument;
                // A fixed constant rather than stored state supplies the flags, so the indicator
                // gets identical flags on every invoke; the tab row branch uses a different
                // constant.
                int iUpdateChangedFlags = Updater.updateChangedFlags(49);
                IconsKt.LinearProgressIndicator__5eSR_E(function0, modifier, j, j2, i2, composer, iUpdateChangedFlags);
                return;
            default:
                final int i4 = this.$intArgument;
                final Modifier modifier2 = this.$modifier;
                final long j3 = this.$color;
                final long j4 = this.$secondaryColor;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.$function;
                int iUpdateChangedFlags2 = Updater.updateChangedFlags(24577);
                IconsKt.PrimaryTabRow_t6yy7ic(i4, modifier2, j3, j4, composableLambdaImpl, composer, iUpdateChangedFlags2);
                return;
        }
    }
}
