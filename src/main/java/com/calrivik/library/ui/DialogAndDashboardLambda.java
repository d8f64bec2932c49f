/*
 * Packs the arguments of either an alert dialog or a dashboard page into one Function2 object, and
 * the constructor used fixes $kind. On invoke, it switches on $kind, casts the shared fields back
 * to that call's types and re-calls IconsKt.AlertDialog or ProfilePageKt.DashboardPage. Each field
 * carries a different type depending on the kind. A change to which slot a value goes into in one
 * constructor therefore needs the same change to the cast in the matching branch of invoke.
 */
package com.calrivik.library.ui;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.calrivik.games.hub.ui.screens.ProfilePageKt;
import com.calrivik.games.hub.viewmodel.GameHubViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogAndDashboardLambda implements Function2 {
    // 0: alert dialog, 1: dashboard page
    public final /* synthetic */ byte $kind;
    /**
     * Composable content lambda for the dialog, or the GameHubViewModel for the dashboard; typed
     * Object so one slot can hold either.
     */
    public final /* synthetic */ Object $contentOrModel;
    /**
     * Confirm button composable (a Function2) for the dialog, or the one-argument callback passed
     * to the dashboard right after the view model (a Function1).
     */
    public final /* synthetic */ Function $confirmOrGameOpen;
    public final /* synthetic */ Function0 $onDismissOrSearch;
    public final /* synthetic */ Function $dismissOrAddGame;
    public final /* synthetic */ Function $iconOrChangeTheme;
    /**
     * Dialog Shape, or the first of the two lists the dashboard receives.
     */
    public final /* synthetic */ Object $shapeOrRecentGames;
    /**
     * DialogProperties, or the second dashboard list.
     */
    public final /* synthetic */ Object $propertiesOrAllGames;
    public final /* synthetic */ Modifier $modifier;

    /**
     * Builds the dialog variant with $kind 0. It puts the dismiss callback in $onDismissOrSearch
     * and fills the three Function2 slots in argument order.
     */
    public DialogAndDashboardLambda(Function0<Unit> function0, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, Function2<? super Composer, ? super Integer, Unit> function23, Shape shape, DialogProperties dialogProperties, int i) {
        this.$kind = (byte) 0;
        this.$onDismissOrSearch = function0;
        this.$contentOrModel = composableLambdaImpl;
        this.$modifier = modifier;
        this.$confirmOrGameOpen = function2;
        this.$dismissOrAddGame = function22;
        this.$iconOrChangeTheme = function23;
        this.$shapeOrRecentGames = shape;
        this.$propertiesOrAllGames = dialogProperties;
    }

    /**
     * Builds the dashboard variant with $kind 1. It puts the view model and the two lists in the
     * Object slots so the default branch of invoke can cast them back.
     */
    public DialogAndDashboardLambda(GameHubViewModel gameHubViewModel, Function1 function1, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, List list, List list2, Modifier modifier, int i) {
        this.$kind = (byte) 1;
        this.$contentOrModel = gameHubViewModel;
        this.$confirmOrGameOpen = function1;
        this.$onDismissOrSearch = function0;
        this.$dismissOrAddGame = function02;
        this.$iconOrChangeTheme = function03;
        this.$shapeOrRecentGames = list;
        this.$propertiesOrAllGames = list2;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Only 0 selects the dialog, and any other value falls to the dashboard branch. For
        // example, kind 1 casts $contentOrModel to GameHubViewModel and $confirmOrGameOpen to
        // Function1.
        switch (this.$kind) {
            case 0:
                final Function0 function0 = this.$onDismissOrSearch;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.$contentOrModel;
                final Modifier modifier = this.$modifier;
                final Function2 function2 = (Function2) this.$confirmOrGameOpen;
                final Function2 function22 = (Function2) this.$dismissOrAddGame;
                final Function2 function23 = (Function2) this.$iconOrChangeTheme;
                final Shape shape = (Shape) this.$shapeOrRecentGames;
                final DialogProperties dialogProperties = (DialogProperties) this.$propertiesOrAllGames;
                // Each branch passes its own fixed flag constant rather than one derived from
                // stored state.
                int iUpdateChangedFlags = Updater.updateChangedFlags(1772599);
                IconsKt.AlertDialog(function0, composableLambdaImpl, modifier, function2, function22, function23, shape, dialogProperties, composer, iUpdateChangedFlags);
                return;
            default:
                GameHubViewModel gameHubViewModel = (GameHubViewModel) this.$contentOrModel;
                Function1 function1 = (Function1) this.$confirmOrGameOpen;
                Function0 function02 = this.$onDismissOrSearch;
                Function0 function03 = (Function0) this.$dismissOrAddGame;
                Function0 function04 = (Function0) this.$iconOrChangeTheme;
                List list = (List) this.$shapeOrRecentGames;
                List list2 = (List) this.$propertiesOrAllGames;
                Modifier modifier2 = this.$modifier;
                int iUpdateChangedFlags2 = Updater.updateChangedFlags(1572873);
                ProfilePageKt.DashboardPage(gameHubViewModel, function1, function02, function03, function04, list, list2, modifier2, composer, iUpdateChangedFlags2);
                return;
        }
    }
}
