/*
 * Shows the hub's four-tab shell and routes between its screens. The selected tab index and a top
 * back stack together pick one MainRoute. A non-empty stack shows its last entry over the tabs and
 * hides the bottom bar; otherwise the selected tab's route is shown. The view model's game and
 * achievement flows are collected once here and passed to the screens that take them. App-wide
 * messages from AppMessages appear as a snackbar that clears itself.
 */
package com.calrivik.games.hub

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calrivik.games.hub.ui.screens.AchievementsScreen
import com.calrivik.games.hub.ui.screens.ActivityFeedScreen
import com.calrivik.games.hub.ui.screens.DashboardPage
import com.calrivik.games.hub.ui.screens.GameDetailScreen
import com.calrivik.games.hub.ui.screens.GamesListPage
import com.calrivik.games.hub.ui.screens.ProfilePage
import com.calrivik.games.hub.ui.screens.SettingsScreen
import com.calrivik.games.hub.viewmodel.GameHubViewModel
import com.calrivik.library.ui.BackStackAction
import com.calrivik.library.util.AppMessages
import com.calrivik.library.util.BottomBarItem
import com.calrivik.library.util.LocalNavBackStack
import com.calrivik.library.util.NavBackStack
import kotlinx.coroutines.delay

/** Where the hub can go: four tabs, and the screens the top back stack opens over them. */
sealed interface MainRoute {
    data object Dashboard : MainRoute
    data object Games : MainRoute
    data object Achievements : MainRoute
    data object Profile : MainRoute
    /**
     * A data class, so two GameDetail entries with the same gameId compare equal.
     */
    data class GameDetail(val gameId: String) : MainRoute
    data object Activity : MainRoute
    data object Settings : MainRoute
}

@Composable
fun HubNavigation(vm: GameHubViewModel, dbConfigs: List<Pair<String, String>>) {
    // Tab order matters: the selected index reads this list, and the Dashboard callbacks below
    // select Games and Achievements by their positions 1 and 2.
    val tabs = listOf(
        BottomBarItem(stringResource(R.string.tab_dashboard), MainRoute.Dashboard) { Icon(Icons.Filled.Dashboard, null) },
        BottomBarItem(stringResource(R.string.tab_games), MainRoute.Games) { Icon(Icons.Filled.SportsEsports, null) },
        BottomBarItem(stringResource(R.string.tab_achievements), MainRoute.Achievements) { Icon(Icons.Filled.EmojiEvents, null) },
        BottomBarItem(stringResource(R.string.tab_profile), MainRoute.Profile) { Icon(Icons.Filled.Person, null) },
    )
    // rememberSaveable keeps the tab index across activity recreation, but the back stack below is
    // only remembered. After recreation the chosen tab returns with no screen over it.
    var tab by rememberSaveable { mutableStateOf(0) }
    val topBackStack = remember { NavBackStack() }
    // Pushes a detail screen for the given game id, and that entry becomes the shown route until
    // it leaves the stack.
    val openGame: (String) -> Unit = { topBackStack.backend.add(MainRoute.GameDetail(it)) }
    val games by vm.gamesFlow.collectAsStateWithLifecycle()
    val allAch by vm.allAchievementsFlow.collectAsStateWithLifecycle()
    val appMessage by AppMessages.current.collectAsState()
    val top = topBackStack.backend.lastOrNull()
    // With an empty stack the handler is disabled, so a back press passes to the next handler,
    // such as the activity's, instead of being consumed here.
    BackHandler(enabled = top != null, onBack = BackStackAction(topBackStack, 0))

    Scaffold(
        bottomBar = {
            if (top == null) NavigationBar {
                tabs.forEachIndexed { index, item ->
                    NavigationBarItem(selected = tab == index, onClick = { tab = index }, icon = item.icon, label = { Text(item.name) })
                }
            }
        },
        snackbarHost = {
            appMessage?.let { message ->
                Snackbar { Text(message) }
                // Keyed on the message, so a new message cancels the pending wait and starts a
                // fresh one. The clear below therefore never wipes a newer message when the old
                // one's four seconds run out.
                LaunchedEffect(message) {
                    delay(4_000)
                    AppMessages.current.value = null
                }
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding).consumeWindowInsets(padding)) {
            // Screens below can reach the same stack through LocalNavBackStack as well as through
            // the parameters some of them take.
            CompositionLocalProvider(LocalNavBackStack provides topBackStack) {
                // The tab index stays within 0 to 3 because only the bar's onClick and the
                // Dashboard callbacks set it. Each of the seven MainRoute kinds has a branch here.
                when (val route = top ?: tabs[tab].route) {
                    MainRoute.Dashboard -> DashboardPage(vm, openGame, { tab = 1 }, { tab = 2 }, BackStackAction(topBackStack, 1), games, allAch)
                    MainRoute.Games -> GamesListPage(vm, openGame)
                    MainRoute.Achievements -> AchievementsScreen(vm)
                    MainRoute.Profile -> ProfilePage(vm)
                    is MainRoute.GameDetail -> GameDetailScreen(route.gameId, vm, topBackStack)
                    MainRoute.Activity -> ActivityFeedScreen(vm, topBackStack = topBackStack, onGameClick = openGame)
                    MainRoute.Settings -> SettingsScreen(vm, topBackStack, games, allAch, dbConfigs = dbConfigs)
                }
            }
        }
    }
}
