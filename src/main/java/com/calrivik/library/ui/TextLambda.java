/*
 * Holds every argument of a text call, from the string and modifier through the style settings to
 * three flag words. On invoke, it re-calls IconsKt.Text__4IGK_g with them.
 */
package com.calrivik.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final /* synthetic */ long $color;
    public final /* synthetic */ int $minLines;
    public final /* synthetic */ boolean $softWrap;
    public final /* synthetic */ long $fontSize;
    public final /* synthetic */ long $lineHeight;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ long $letterSpacing;
    public final /* synthetic */ int $overflow;
    public final /* synthetic */ FontWeight $fontWeight;
    public final /* synthetic */ int $maxLines;
    public final /* synthetic */ TextStyle $style;
    /**
     * The text to show, forwarded as is; this class does no null or empty check.
     */
    public final /* synthetic */ String $text;
    /**
     * The three flag words are treated differently on invoke. The first gets its lowest bit set
     * and is then translated, the second is only translated, and the third goes through unchanged.
     */
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;
    public final /* synthetic */ int $changed2;

    /**
     * Takes the twelve text arguments in the same order as the call in invoke, followed by the
     * three flag words.
     */
    public TextLambda(String str, Modifier modifier, long j, long j2, FontWeight fontWeight, long j3, long j4, int i, boolean z, int i2, int i3, TextStyle textStyle, int i4, int i5, int i6) {
        this.$text = str;
        this.$modifier = modifier;
        this.$color = j;
        this.$fontSize = j2;
        this.$fontWeight = fontWeight;
        this.$letterSpacing = j3;
        this.$lineHeight = j4;
        this.$overflow = i;
        this.$softWrap = z;
        this.$maxLines = i2;
        this.$minLines = i3;
        this.$style = textStyle;
        this.$changed = i4;
        this.$changed1 = i5;
        this.$changed2 = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        // A null second argument fails on unboxing before the text call.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        String str = this.$text;
        Modifier modifier = this.$modifier;
        long j = this.$color;
        long j2 = this.$fontSize;
        FontWeight fontWeight = this.$fontWeight;
        long j3 = this.$letterSpacing;
        long j4 = this.$lineHeight;
        int i = this.$overflow;
        boolean z = this.$softWrap;
        int i2 = this.$maxLines;
        int i3 = this.$minLines;
        TextStyle textStyle = this.$style;
        // Example: stored flags 4, 6 and 0 reach the call as the translations of 5 and 6, followed
        // by a raw 0.
        int iUpdateChangedFlags = Updater.updateChangedFlags(this.$changed | 1);
        int iUpdateChangedFlags2 = Updater.updateChangedFlags(this.$changed1);
        IconsKt.Text__4IGK_g(str, modifier, j, j2, fontWeight, j3, j4, i, z, i2, i3, textStyle, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.$changed2);
        return Unit.INSTANCE;
    }
}
