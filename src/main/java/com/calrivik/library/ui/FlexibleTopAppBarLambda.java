/*
 * Captures the arguments of a flexible top app bar call and, on invoke, re-calls either
 * IconsKt.LargeFlexibleTopAppBar or IconsKt.MediumFlexibleTopAppBar with them. The caller picks
 * the variant through the last constructor argument, which becomes $kind. Both variants take the
 * same parameters in the same order, so the two branches of invoke differ only in the method they
 * call. Any new field must be passed in both branches.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlexibleTopAppBarLambda implements Function2 {
    public final /* synthetic */ TopAppBarColors $colors;
    /**
     * Actions slot kept as a raw Function3 and passed unchanged to whichever bar is called.
     */
    public final /* synthetic */ Function3 $actions;
    public final /* synthetic */ BiasAlignment.Horizontal $titleHorizontalAlignment;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function2<Composer, Integer, Unit> $navigationIcon;
    public final /* synthetic */ Function2<Composer, Integer, Unit> $subtitle;
    public final /* synthetic */ ComposableLambdaImpl $title;
    public final /* synthetic */ TopAppBarScrollBehavior $scrollBehavior;
    /**
     * Flag word from the caller; both branches set its lowest bit before translating it.
     */
    public final /* synthetic */ int $changed;
    // 0: large flexible top app bar, otherwise medium
    public final /* synthetic */ byte $kind;

    /**
     * The kind comes from the caller rather than being fixed, so any byte is accepted. Only 0
     * selects the large bar, and every other value, negatives included, selects the medium one.
     */
    public FlexibleTopAppBarLambda(ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Function2<Composer, Integer, Unit> function2, Function2<Composer, Integer, Unit> function22, Function3 function3, BiasAlignment.Horizontal horizontal, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, byte b) {
        this.$kind = b;
        this.$title = composableLambdaImpl;
        this.$modifier = modifier;
        this.$subtitle = function2;
        this.$navigationIcon = function22;
        this.$actions = function3;
        this.$titleHorizontalAlignment = horizontal;
        this.$colors = topAppBarColors;
        this.$scrollBehavior = topAppBarScrollBehavior;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        // Casts the Object arguments back; a null changed argument fails on unboxing before either
        // bar is called.
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Example: kind 0 calls the large bar, while kind 1 or kind 7 both fall to default and
        // call the medium bar.
        switch (this.$kind) {
            case 0:
                final ComposableLambdaImpl composableLambdaImpl = this.$title;
                final Modifier modifier = this.$modifier;
                final Function2<Composer, Integer, Unit> function2 = this.$subtitle;
                final Function2<Composer, Integer, Unit> function22 = this.$navigationIcon;
                final Function3 function3 = this.$actions;
                final BiasAlignment.Horizontal horizontal = this.$titleHorizontalAlignment;
                final TopAppBarColors topAppBarColors = this.$colors;
                final TopAppBarScrollBehavior topAppBarScrollBehavior = this.$scrollBehavior;
                final int i2 = this.$changed;
                // Bit 0 of the stored flags is set (8 becomes 9) before Updater.updateChangedFlags
                // turns them into the flag word passed last to the bar.
                int iUpdateChangedFlags = Updater.updateChangedFlags(i2 | 1);
                IconsKt.LargeFlexibleTopAppBar(composableLambdaImpl, modifier, function2, function22, function3, horizontal, topAppBarColors, topAppBarScrollBehavior, composer, iUpdateChangedFlags);
                return;
            default:
                final ComposableLambdaImpl composableLambdaImpl2 = this.$title;
                final Modifier modifier2 = this.$modifier;
                final Function2<Composer, Integer, Unit> function23 = this.$subtitle;
                final Function2<Composer, Integer, Unit> function24 = this.$navigationIcon;
                final Function3 function32 = this.$actions;
                final BiasAlignment.Horizontal horizontal2 = this.$titleHorizontalAlignment;
                final TopAppBarColors topAppBarColors2 = this.$colors;
                final TopAppBarScrollBehavior topAppBarScrollBehavior2 = this.$scrollBehavior;
                final int i3 = this.$changed;
                // Same flag derivation as the large branch, so both variants see identical flags
                // for the same stored value.
                int iUpdateChangedFlags2 = Updater.updateChangedFlags(i3 | 1);
                IconsKt.MediumFlexibleTopAppBar(composableLambdaImpl2, modifier2, function23, function24, function32, horizontal2, topAppBarColors2, topAppBarScrollBehavior2, composer, iUpdateChangedFlags2);
                return;
        }
    }
}
