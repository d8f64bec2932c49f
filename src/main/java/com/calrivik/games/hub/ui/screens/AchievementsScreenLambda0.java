/*
 * Supplies two composable content lambdas for the achievements screen, chosen by classId. Case 0
 * fills the Scaffold top-bar slot with a TopAppBar whose title is a remembered instance of this
 * same class with classId 1. Any other classId renders that title as a string resource formatted
 * with the size of the captured achievements list.
 */
package com.calrivik.games.hub.ui.screens;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.core.view.WindowCompat;

import com.calrivik.games.hub.R;
import com.calrivik.library.ui.IconsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class AchievementsScreenLambda0 implements Function2 {
    public final /* synthetic */ List achievements;
    public final /* synthetic */ byte classId;

    /**
     * classId picks the branch invoke runs; this file only ever creates instances with 0 and 1.
     */
    public /* synthetic */ AchievementsScreenLambda0(List list, byte b) {
        this.classId = b;
        this.achievements = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.classId;
        List list = this.achievements;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (b) {
            case 0:
                GapComposer $this$Scaffold = (GapComposer) obj;
                int $changed = ((Integer) obj2).intValue();
                // The second flag is false only when the low two bits of $changed equal 2:
                // $changed 3 passes 1 and true, while $changed 2 passes 0 and false; when
                // shouldExecute refuses, the group is skipped rather than recomposed.
                if ($this$Scaffold.shouldExecute(1 & $changed, 2 != ($changed & 3) ? true : z)) {
                    // The nested title lambda receives the same list, so the count it shows
                    // matches this screen's data, and rememberComposableLambda keeps it across
                    // recompositions under the fixed key.
                    IconsKt.TopAppBar_iHT_50w(Expect_jvmKt.rememberComposableLambda(-1237376325, new AchievementsScreenLambda0(list, (byte) 1), $this$Scaffold), null, null, null, 0.0F, null, $this$Scaffold, 6, 126);
                } else {
                    $this$Scaffold.skipToGroupEnd();
                }
                return unit;
            default:
                GapComposer $this$TopAppBar = (GapComposer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if ($this$TopAppBar.shouldExecute(1 & $changed2, 2 != ($changed2 & 3) ? true : z)) {
                    // Three achievements format the title with 3; an empty list formats it with 0.
                    IconsKt.Text__4IGK_g(WindowCompat.stringResource(R.string.achievements_1, new Object[]{Integer.valueOf(list.size())}, $this$TopAppBar), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $this$TopAppBar, 0, 0, 131070);
                } else {
                    $this$TopAppBar.skipToGroupEnd();
                }
                return unit;
        }
    }
}
