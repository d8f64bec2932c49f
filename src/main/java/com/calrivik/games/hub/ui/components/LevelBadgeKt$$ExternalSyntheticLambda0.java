/*
 * Restart callback that re-invokes GameCardKt.LevelBadge with the level, modifier and compact flag
 * captured when it was created. The composer comes from the first argument, and the change flags
 * passed on are derived from the constant 385 rather than from the second argument.
 */
package com.calrivik.games.hub.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LevelBadgeKt$$ExternalSyntheticLambda0 implements Function2 {
  public final int f$0;

  public final Modifier f$1;

  public final boolean f$2;

  public LevelBadgeKt$$ExternalSyntheticLambda0(int level, Modifier modifier, boolean compact, int changed) {
    f$0 = level;
    f$1 = modifier;
    f$2 = compact;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer) composerArg;
    // Captured changed flags with the force-recompose bit set
    int changedFlags = Updater.updateChangedFlags(385);
    GameCardKt.LevelBadge(this.f$0, this.f$1, this.f$2, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
