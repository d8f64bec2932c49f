/*
 * Holds the arguments of one circular progress indicator call. When invoked with a Composer, it
 * hands them unchanged to IconsKt.CircularProgressIndicator_jSYEXPI together with a fixed flag
 * word.
 */
package com.calrivik.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CircularProgressIndicatorLambda implements Function2 {
    public final /* synthetic */ long $color;
    /**
     * Supplier of the progress value; it is stored and forwarded uncalled, so this class never
     * reads the value itself.
     */
    public final /* synthetic */ Function0<Float> $progress;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ float $strokeWidth;
    public final /* synthetic */ long $trackColor;

    public CircularProgressIndicatorLambda(Function0<Float> function0, Modifier modifier, long j, float f, long j2, int i) {
        this.$progress = function0;
        this.$modifier = modifier;
        this.$color = j;
        this.$strokeWidth = f;
        this.$trackColor = j2;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        // Unboxes the second argument, so a null or non-Integer value throws here before the
        // indicator is called, and a non-Composer first argument fails its cast.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        Function0<Float> function0 = this.$progress;
        Modifier modifier = this.$modifier;
        long j = this.$color;
        float f = this.$strokeWidth;
        long j2 = this.$trackColor;
        // The flag word is the same constant on every call, so the indicator gets identical flags
        // whatever Composer invokes it.
        int iUpdateChangedFlags = Updater.updateChangedFlags(49);
        IconsKt.CircularProgressIndicator_jSYEXPI(function0, modifier, j, f, j2, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
