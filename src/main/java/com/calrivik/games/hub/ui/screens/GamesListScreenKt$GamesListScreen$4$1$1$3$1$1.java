/*
 * Zero-argument click callback for one game, with two bodies chosen by $r8$classId: id 0 passes
 * the game's gameId to the Function1 held in $actions.matcher, and any other id hands the Context
 * held in $actions.input, plus the whole game, to ProfilePageKt.launchGame.
 */
package com.calrivik.games.hub.ui.screens;

import android.content.Context;

import com.calrivik.games.hub.data.entities.HubGameEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatcherMatchResult;

public final /* synthetic */ class GamesListScreenKt$GamesListScreen$4$1$1$3$1$1 implements Function0 {
    // Selects which lambda body this instance runs
    public final /* synthetic */ byte $r8$classId;
    // matcher holds the game-id callback, input holds the Context
    public final /* synthetic */ MatcherMatchResult $actions;
    public final /* synthetic */ HubGameEntity $game;

    public /* synthetic */ GamesListScreenKt$GamesListScreen$4$1$1$3$1$1(MatcherMatchResult actions, HubGameEntity game, byte classId) {
        this.$r8$classId = classId;
        this.$actions = actions;
        this.$game = game;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                String gameId = this.$game.gameId;
                // getClass() throws on a null gameId, so the callback is never invoked with null.
                gameId.getClass();
                ((Function1) this.$actions.matcher).invoke(gameId);
                return Unit.INSTANCE;
            default:
                // The cast requires $actions.input to hold a Context; anything else throws
                // ClassCastException.
                ProfilePageKt.launchGame((Context) this.$actions.input, this.$game);
                return Unit.INSTANCE;
        }
    }
}
