/*
 * Renders one row of a lazy list of games as a GameCard, with two bodies chosen by $r8$classId: id
 * 0 for the games list and any other id for the dashboard. Both bodies take the entity at the row
 * index from $items. They read whether it is installed, plus its achievement and streak values,
 * from the screen state, and get its icon from $iconFor$inlined. Each then passes the card two
 * remembered click callbacks built from the actions object and the entity. The state and actions
 * fields are untyped because each body casts them to its own screen's types, so the objects passed
 * at construction must match the id.
 */
package com.calrivik.games.hub.ui.screens;

import android.graphics.drawable.Drawable;

import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.Modifier;

import com.calrivik.games.hub.data.entities.HubGameEntity;
import com.calrivik.games.hub.ui.components.GameCardKt;
import com.calrivik.games.hub.util.DashboardUiState;
import com.calrivik.games.hub.util.GamesListUiState;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.MatcherMatchResult;

public final /* synthetic */ class GamesListScreenKt$GamesListScreen$lambda$13$0$0$$inlined$items$default$4 implements Function4 {
    // Selects which lambda body this instance runs
    public final /* synthetic */ byte $r8$classId;
    public final /* synthetic */ List $items;
    public final /* synthetic */ Object $state$inlined;
    public final /* synthetic */ Function1 $iconFor$inlined;
    public final /* synthetic */ Object $actions$inlined;

    public /* synthetic */ GamesListScreenKt$GamesListScreen$lambda$13$0$0$$inlined$items$default$4(List items, Object state, Function1 iconFor, Object actions, byte classId) {
        this.$r8$classId = classId;
        this.$items = items;
        this.$state$inlined = state;
        this.$iconFor$inlined = iconFor;
        this.$actions$inlined = actions;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        NeverEqualPolicy empty = Composer$Companion.Empty;
        // Change bits for this call: the caller's changed value, plus the composer's own
        // comparison for any parameter whose state the caller left unknown.
        int dirty;
        switch (this.$r8$classId) {
            case 0:
                // Game card in the games list
                LazyItemScopeImpl itemScope = (LazyItemScopeImpl) scope;
                int index = ((Number) indexArg).intValue();
                GapComposer composer = (GapComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                GamesListUiState state = (GamesListUiState) this.$state$inlined;
                MatcherMatchResult actions = (MatcherMatchResult) this.$actions$inlined;
                // Clear bits 6 mean the caller did not say whether the scope changed, so the
                // composer compares it: 4 marks changed, 2 marks same.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                // Likewise for the index in bits 48: 32 marks a new index and 16 the same one.
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skipping is allowed only when dirty & 147 equals 146: bit 0 clear, scope same
                // (2), index same (16), and bit 128 carried in from changed. For example, changed
                // 128 with both comparisons equal gives dirty 146 and may skip, while a new index
                // gives 162, whose masked value 130 forces a run.
                if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    composer.skipToGroupEnd();
                    // This return comes before startReplaceGroup, so no matching end call is owed
                    // on this path.
                    return Unit.INSTANCE;
                }
                OpaqueKey invocation = ComposerKt.invocation;
                // The index must be within $items, because List.get throws otherwise.
                HubGameEntity entity = (HubGameEntity) this.$items.get(index);
                // Opened here and closed by end(false) below; the two must stay balanced on every
                // path that does not skip.
                composer.startReplaceGroup(-914153119);
                boolean installed = state.installedGameIds.contains(entity.gameId);
                Pair achievementProgress = (Pair) state.achievementProgressByGame.get(entity.gameId);
                Pair dailyStreak = (Pair) state.dailyStreakByGame.get(entity.gameId);
                Drawable icon = (Drawable) this.$iconFor$inlined.invoke(entity);
                // Uses | rather than || so both changedInstance checks always run and keep their
                // comparison order. The callback is rebuilt when either the actions object or the
                // entity is a different instance from last time.
                boolean selectChanged = composer.changedInstance(actions) | composer.changedInstance(entity);
                Object onSelect = composer.rememberedValue();
                if (selectChanged || onSelect == empty) {
                    // Selector 0 makes the callback pass entity.gameId to the function held in
                    // actions.matcher.
                    onSelect = new GamesListScreenKt$GamesListScreen$4$1$1$3$1$1(actions, entity, (byte) 0);
                    composer.updateRememberedValue(onSelect);
                }
                Function0 onSelectFunction = (Function0) onSelect;
                // Same rebuild rule for the second callback, built with selector 1 so it takes the
                // launchGame branch.
                boolean launchChanged = composer.changedInstance(actions) | composer.changedInstance(entity);
                Object onLaunch = composer.rememberedValue();
                if (launchChanged || onLaunch == empty) {
                    onLaunch = new GamesListScreenKt$GamesListScreen$4$1$1$3$1$1(actions, entity, (byte) 1);
                    composer.updateRememberedValue(onLaunch);
                }
                // The list card passes no modifier, unlike the dashboard body below.
                GameCardKt.GameCard(entity, installed, null, achievementProgress, dailyStreak, icon, onSelectFunction, (Function0) onLaunch, composer, 0, 4);
                composer.end(false);
                return Unit.INSTANCE;
            // Same flow as body 0 using dashboard state and actions, so the dirty-bit and group
            // handling in both bodies must stay mirrored.
            default:
                // Game card on the dashboard, filling the parent width
                LazyItemScopeImpl dashboardItemScope = (LazyItemScopeImpl) scope;
                int dashboardIndex = ((Number) indexArg).intValue();
                GapComposer composer2 = (GapComposer) composerArg;
                int dashboardChanged = ((Number) changedArg).intValue();
                // These casts throw ClassCastException if this instance was built with games-list
                // objects but given a nonzero id.
                DashboardUiState dashboardState = (DashboardUiState) this.$state$inlined;
                DashboardPageKt$DashboardPage$1 dashboardActions = (DashboardPageKt$DashboardPage$1) this.$actions$inlined;
                if ((dashboardChanged & 6) == 0) {
                    dirty = dashboardChanged | (composer2.changed(dashboardItemScope) ? 4 : 2);
                } else {
                    dirty = dashboardChanged;
                }
                if ((dashboardChanged & 48) == 0) {
                    dirty |= composer2.changed(dashboardIndex) ? 32 : 16;
                }
                if (!composer2.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                OpaqueKey dashboardInvocation = ComposerKt.invocation;
                HubGameEntity dashboardEntity = (HubGameEntity) this.$items.get(dashboardIndex);
                composer2.startReplaceGroup(443694122);
                boolean dashboardInstalled = dashboardState.installedGameIds.contains(dashboardEntity.gameId);
                Pair dashboardAchievementProgress = (Pair) dashboardState.achievementProgressByGame.get(dashboardEntity.gameId);
                Pair dashboardDailyStreak = (Pair) dashboardState.dailyStreakByGame.get(dashboardEntity.gameId);
                Drawable dashboardIcon = (Drawable) this.$iconFor$inlined.invoke(dashboardEntity);
                Modifier modifierFillParentMaxWidth = dashboardItemScope.fillParentMaxWidth(Modifier.Companion_2);
                // Same | pattern as body 0: both checks always run, and either a new actions
                // object or a new entity rebuilds the callback.
                boolean primaryChanged = composer2.changedInstance(dashboardActions) | composer2.changedInstance(dashboardEntity);
                Object primaryAction = composer2.rememberedValue();
                if (primaryChanged || primaryAction == empty) {
                    // Selectors 0 and 1 pick which DashboardScreenKt callback body runs, capturing
                    // the entity and actions at build time.
                    primaryAction = new DashboardScreenKt$DashboardScreen$2$1$1$5$1$1$2$1$1(dashboardActions, dashboardEntity, (byte) 0);
                    composer2.updateRememberedValue(primaryAction);
                }
                Function0 primaryActionFunction = (Function0) primaryAction;
                boolean secondaryChanged = composer2.changedInstance(dashboardActions) | composer2.changedInstance(dashboardEntity);
                Object secondaryAction = composer2.rememberedValue();
                if (secondaryChanged || secondaryAction == empty) {
                    secondaryAction = new DashboardScreenKt$DashboardScreen$2$1$1$5$1$1$2$1$1(dashboardActions, dashboardEntity, (byte) 1);
                    composer2.updateRememberedValue(secondaryAction);
                }
                GameCardKt.GameCard(dashboardEntity, dashboardInstalled, modifierFillParentMaxWidth, dashboardAchievementProgress, dashboardDailyStreak, dashboardIcon, primaryActionFunction, (Function0) secondaryAction, composer2, 0, 0);
                // Closes the group opened by startReplaceGroup above.
                composer2.end(false);
                return Unit.INSTANCE;
        }
    }
}
