/*
 * Holds an icon button's click handler, modifier, enabled state, colors and content. On invoke
 * with a Composer, it re-calls IconsKt.IconButton with them and with flags derived from the stored
 * $changed.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public final /* synthetic */ IconButtonColors $colors;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ ComposableLambdaImpl $content;
    /**
     * Click handler stored but never called here; it is only forwarded.
     */
    public final /* synthetic */ Function0<Unit> $onClick;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ int $changed;

    public IconButtonLambda(Function0<Unit> function0, Modifier modifier, boolean z, IconButtonColors iconButtonColors, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$colors = iconButtonColors;
        this.$content = composableLambdaImpl;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        // Casting throws if the first argument is not a Composer, or if the second is null or not
        // an Integer.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        // The lowest bit is set before translation; for example, a stored 0 becomes 1.
        IconsKt.IconButton(this.$onClick, this.$modifier, this.$enabled, this.$colors, this.$content, composer, Updater.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
