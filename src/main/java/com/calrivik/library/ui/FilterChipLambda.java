/*
 * Captures the arguments of a filter chip call. Invoking it with a Composer re-calls
 * IconsKt.FilterChip with the same values and with flags derived from the stored $changed.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterChipLambda implements Function2 {
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ SelectableChipColors $colors;
    public final /* synthetic */ Function0<Unit> $onClick;
    public final /* synthetic */ ComposableLambdaImpl $label;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ boolean $selected;
    /**
     * Flag word captured at construction; it is the source of the flags passed to
     * IconsKt.FilterChip.
     */
    public final /* synthetic */ int $changed;

    public FilterChipLambda(boolean z, Function0<Unit> function0, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, boolean z2, SelectableChipColors selectableChipColors, int i) {
        // Parameters are assigned as selected, onClick, label, modifier, enabled, colors, then
        // flags. This is the order the call in invoke passes them, not the order the fields are
        // declared.
        this.$selected = z;
        this.$onClick = function0;
        this.$label = composableLambdaImpl;
        this.$modifier = modifier;
        this.$enabled = z2;
        this.$colors = selectableChipColors;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        // The stored flags get their lowest bit set before translation; for example, a stored 4
        // becomes 5.
        IconsKt.FilterChip(this.$selected, this.$onClick, this.$label, this.$modifier, this.$enabled, this.$colors, composer, Updater.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
