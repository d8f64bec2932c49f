/*
 * Composable content lambda that lays out a streak summary: a padded row holding an icon and a
 * column of two text lines, the current streak in bold titleMedium and the longest streak in
 * bodySmall. The two integers captured at construction supply the formatted numbers. Each layout
 * node follows the same sequence: capture a key hash and locals, start or reuse a node, apply
 * setters, then end the group, so starts and ends must stay paired.
 */
package com.calrivik.games.hub.ui.components;

import androidx.compose.foundation.layout.Arrangement$$ExternalSyntheticLambda0;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetModifier$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.node.OwnerSnapshotObserver$onCommitAffectingLayout$1;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.DpKt;
import androidx.core.os.BundleKt;

import com.calrivik.games.hub.R;
import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StreakIndicatorKt$$ExternalSyntheticLambda0 implements Function3 {
  public final int f$0;

  public final int f$1;

  public StreakIndicatorKt$$ExternalSyntheticLambda0(int currentStreak, int longestStreak) {
    f$0 = currentStreak;
    f$1 = longestStreak;
  }

  @Override
  public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = (Integer) changedArg;
    // For example, changed 16 gives 16 & 0x11 = 16, so shouldRender is false, while 0, 1 or 17
    // give true; bit 0 is passed separately as forceFlag.
    boolean shouldRender = (changed & 0x11) != 16;
    int forceFlag = changed & 1;
    GapComposer gapComposer = (GapComposer) composer;
    // When shouldExecute returns false, the else branch skips to the group end and keeps the
    // content emitted earlier.
    if (gapComposer.shouldExecute(forceFlag, shouldRender)) {
      OpaqueKey invocationKey = ComposerKt.invocation;
      Modifier$Companion companion = Modifier.Companion;
      Modifier rowModifier = SpacerKt.padding_3ABfNKs(companion, 16.0F);
      // Row: streak icon followed by a column with the current and longest streak
      RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Arrangement$SpacedAligned(12.0F, true,
          new Arrangement$$ExternalSyntheticLambda0((byte) 0)), Alignment$Companion.CenterVertically,
          gapComposer, 54);
      // Key hash and locals are read before the node starts so they describe this position, and
      // they are written onto the node below.
      int rowKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
      PersistentCompositionLocalHashMap rowLocals = gapComposer.currentCompositionLocalScope();
      Modifier rowMaterialized = AbsoluteAlignment.materializeModifier(gapComposer, rowModifier);
      LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
      gapComposer.startReusableNode();
      // On first composition a fresh node is built with the constructor; on recomposition the
      // existing node at this slot is reused instead.
      if (gapComposer.inserting) {
        gapComposer.createNode(constructor);
      } else {
        gapComposer.useNode();
      }
      ComposeUiNode$Companion$SetModifier$1 setMeasurePolicy = ComposeUiNode$Companion.SetMeasurePolicy;
      // Setters apply measure policy, resolved locals and key hash, then reconcile, and finally
      // the materialized modifier; the column repeats this order with the same setter objects.
      Updater.set_impl(gapComposer, rowPolicy, setMeasurePolicy);
      ComposeUiNode$Companion$SetModifier$1 setLocals = ComposeUiNode$Companion.SetResolvedCompositionLocals;
      Updater.set_impl(gapComposer, rowLocals, setLocals);
      Integer rowKeyHashValue = rowKeyHash;
      ComposeUiNode$Companion$SetModifier$1 setKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
      Updater.set_impl(gapComposer, rowKeyHashValue, setKeyHash);
      OwnerSnapshotObserver$onCommitAffectingLayout$1 applyOnDeactivated = ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion;
      Updater.reconcile_impl(gapComposer, applyOnDeactivated);
      ComposeUiNode$Companion$SetModifier$1 setModifier = ComposeUiNode$Companion.SetModifier;
      Updater.set_impl(gapComposer, rowMaterialized, setModifier);
      // The icon painter comes from a platform drawable and its content description from
      // R.string.streak.
      IconsKt.Icon_ww6aTOc(DpKt.painterResource(android.R.drawable.ic_menu_day, gapComposer, 6),
          BundleKt.stringResource(R.string.streak, gapComposer), null, 0L, gapComposer, 8, 12);
      ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(2.0F, true,
          new Arrangement$$ExternalSyntheticLambda0((byte) 0)), Alignment$Companion.Start, gapComposer, 6);
      int columnKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
      PersistentCompositionLocalHashMap columnLocals = gapComposer.currentCompositionLocalScope();
      // The column gets the bare Modifier.Companion, so it adds no padding or size of its own.
      Modifier columnMaterialized = AbsoluteAlignment.materializeModifier(gapComposer, companion);
      gapComposer.startReusableNode();
      if (gapComposer.inserting) {
        gapComposer.createNode(constructor);
      } else {
        gapComposer.useNode();
      }
      Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy);
      Updater.set_impl(gapComposer, columnLocals, setLocals);
      Updater.set_impl(gapComposer, Integer.valueOf(columnKeyHash), setKeyHash);
      Updater.reconcile_impl(gapComposer, applyOnDeactivated);
      Updater.set_impl(gapComposer, columnMaterialized, setModifier);
      // The current streak is passed as the single format argument of R.string.day_streak.
      String streakText = BundleKt.stringResource(R.string.day_streak, new Object[] {Integer.valueOf(this.f$0)}, gapComposer);
      StaticProvidableCompositionLocal localTheme = MaterialThemeKt._localMaterialTheme;
      TextStyle titleMedium = ((MaterialTheme$Values) gapComposer.consume(localTheme)).typography.titleMedium;
      IconsKt.Text__4IGK_g(streakText, null, 0L, 0L, FontWeight.Bold, 0L, 0L, 0, false, 0, 0, titleMedium, gapComposer,
          196608, 0, 65502);
      // The longest streak uses bodySmall with a null font weight, so it keeps the style's own
      // weight.
      IconsKt.Text__4IGK_g(BundleKt.stringResource(R.string.longest_days, new Object[] {Integer.valueOf(this.f$1)},
          gapComposer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
          ((MaterialTheme$Values) gapComposer.consume(localTheme)).typography.bodySmall, gapComposer, 0, 0, 65534);
      // The first end closes the column node and the second closes the row node, matching the two
      // startReusableNode calls in reverse.
      gapComposer.end(true);
      gapComposer.end(true);
    } else {
      gapComposer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
