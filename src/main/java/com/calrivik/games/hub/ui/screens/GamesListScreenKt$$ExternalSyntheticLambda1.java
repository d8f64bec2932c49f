/*
 * Builds an icon button and the dropdown menu it controls, as one Compose content lambda with two
 * bodies picked by $r8$classId. Body 0 runs in a RowScope. It reads the expanded state in f$0 and
 * hands remembered open and dismiss callbacks to IconButton and DropdownMenu. It then passes the
 * menu a new instance of this class, with id 1, as the menu's content. That instance runs the
 * default body in a ColumnScope and emits four DropdownMenuItem entries, each with a click
 * callback that captures both states.
 */
package com.calrivik.games.hub.ui.screens;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.navigation3.scene.SceneStateKt$$ExternalSyntheticLambda0;

import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class GamesListScreenKt$$ExternalSyntheticLambda1 implements Function3 {
    /**
     * In body 0 this is the menu's expanded flag; in the nested menu instance it is the state that
     * body 0 received as f$1.
     */
    public final /* synthetic */ MutableState f$0;
    /**
     * In body 0 this is only passed on to the menu items; in the menu instance it is body 0's
     * expanded flag.
     */
    public final /* synthetic */ MutableState f$1;
    // Selects which lambda body this instance runs
    public final /* synthetic */ byte $r8$classId;

    public /* synthetic */ GamesListScreenKt$$ExternalSyntheticLambda1(MutableState firstState, MutableState secondState, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = firstState;
        this.f$1 = secondState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // rememberedValue returns this sentinel for a slot that has never been written, so each
        // cached callback below is built only once.
        NeverEqualPolicy empty = Composer$Companion.Empty;
        switch (this.$r8$classId) {
            case 0:
                // Icon button that owns the dropdown menu
                RowScope row = (RowScope) scope;
                GapComposer composer = (GapComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // getClass() throws on a null scope, so a missing receiver fails here before
                // anything is emitted.
                row.getClass();
                // The second argument is false only when changed & 17 equals 16. For example,
                // changed 16 lets the composer skip, while 17 (bit 0 set) forces a run; on a skip,
                // skipToGroupEnd keeps the group's earlier output.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                OpaqueKey invocation = ComposerKt.invocation;
                MutableState expanded = this.f$0;
                // Remembered slots are read by position, so the two remember steps in this body
                // must keep this order. The callback is cached with no key check, so the one built
                // on first composition from that f$0 is reused on every later pass.
                Object onIconClick = composer.rememberedValue();
                if (onIconClick == empty) {
                    onIconClick = new SceneStateKt$$ExternalSyntheticLambda0(expanded, (byte) 11);
                    composer.updateRememberedValue(onIconClick);
                }
                // The button click and the menu dismiss are both built from expanded, so the
                // button and the menu act on one shared flag.
                IconsKt.IconButton((Function0) onIconClick, null, false, null, ProfilePageKt.lambda$2129765706, composer, 24582);
                // Reading the state value during composition makes this body recompose whenever
                // the flag changes, and that recomposition is how the menu shows and hides.
                boolean isExpanded = ((Boolean) expanded.getValue()).booleanValue();
                Object onDismissRequest = composer.rememberedValue();
                if (onDismissRequest == empty) {
                    onDismissRequest = new SceneStateKt$$ExternalSyntheticLambda0(expanded, (byte) 12);
                    composer.updateRememberedValue(onDismissRequest);
                }
                // The menu content receives the states in swapped order
                AndroidMenu_androidKt.DropdownMenu_IlH_yew(isExpanded, (Function0) onDismissRequest, null, 0L, null, null, null, 0L, 0.0f, Expect_jvmKt.rememberComposableLambda(-1357421279, new GamesListScreenKt$$ExternalSyntheticLambda1(this.f$1, expanded, (byte) 1), composer), composer, 48);
                return Unit.INSTANCE;
            // Reached by the instance that body 0 creates with id 1, and by any other nonzero id.
            default:
                // Items of the dropdown menu
                ColumnScopeInstance column = (ColumnScopeInstance) scope;
                GapComposer composer2 = (GapComposer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                column.getClass();
                // Same skip rule as body 0, applied to this body's own changed value.
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                OpaqueKey invocation2 = ComposerKt.invocation;
                // Because of the swapped construction, firstState is the outer instance's f$1 and
                // secondState is the expanded flag.
                MutableState firstState = this.f$0;
                MutableState secondState = this.f$1;
                // The item labels are shared composable lambdas held in ProfilePageKt rather than
                // being built here.
                ComposableLambdaImpl firstItemText = ProfilePageKt.lambda$210061553;
                // Four remembered callbacks follow in fixed slot order. Each is built once from
                // both states and differs only by its selector byte (4, 1, 2, 3), which picks the
                // behaviour inside ProfileScreenKt$$ExternalSyntheticLambda4.
                Object onFirstItemClick = composer2.rememberedValue();
                if (onFirstItemClick == empty) {
                    onFirstItemClick = new ProfileScreenKt$$ExternalSyntheticLambda4(firstState, secondState, (byte) 4);
                    composer2.updateRememberedValue(onFirstItemClick);
                }
                AndroidMenu_androidKt.DropdownMenuItem(firstItemText, (Function0) onFirstItemClick, null, false, null, null, composer2, 54);
                ComposableLambdaImpl secondItemText = ProfilePageKt.lambda$1681290344;
                Object onSecondItemClick = composer2.rememberedValue();
                if (onSecondItemClick == empty) {
                    onSecondItemClick = new ProfileScreenKt$$ExternalSyntheticLambda4(firstState, secondState, (byte) 1);
                    composer2.updateRememberedValue(onSecondItemClick);
                }
                AndroidMenu_androidKt.DropdownMenuItem(secondItemText, (Function0) onSecondItemClick, null, false, null, null, composer2, 54);
                ComposableLambdaImpl thirdItemText = ProfilePageKt.lambda$1286886505;
                Object onThirdItemClick = composer2.rememberedValue();
                if (onThirdItemClick == empty) {
                    onThirdItemClick = new ProfileScreenKt$$ExternalSyntheticLambda4(firstState, secondState, (byte) 2);
                    composer2.updateRememberedValue(onThirdItemClick);
                }
                AndroidMenu_androidKt.DropdownMenuItem(thirdItemText, (Function0) onThirdItemClick, null, false, null, null, composer2, 54);
                ComposableLambdaImpl fourthItemText = ProfilePageKt.lambda$892482666;
                Object onFourthItemClick = composer2.rememberedValue();
                if (onFourthItemClick == empty) {
                    onFourthItemClick = new ProfileScreenKt$$ExternalSyntheticLambda4(firstState, secondState, (byte) 3);
                    composer2.updateRememberedValue(onFourthItemClick);
                }
                AndroidMenu_androidKt.DropdownMenuItem(fourthItemText, (Function0) onFourthItemClick, null, false, null, null, composer2, 54);
                return Unit.INSTANCE;
        }
    }
}
