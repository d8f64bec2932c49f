/*
 * Builds the game hub's Compose screens: a profile page, an achievements list, an activity feed, a
 * dashboard, a game detail view, a games list, settings, and a helper that launches a game's app.
 * Each entry point collects GameHubViewModel or DAO flows with collectAsStateWithLifecycle. It
 * derives filtered, sorted or per-game lists inside remember blocks keyed on their inputs and
 * hands the result to a screen composable, usually packed into a UI state object. PackageManager
 * does the device lookups: getPackageInfo for installed checks and getApplicationIcon for icons,
 * with any exception turned into false or null. Navigation leaves through caller lambdas, callback
 * objects or NavBackStack pops.
 */
package com.calrivik.games.hub.ui.screens

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calrivik.games.hub.R
import com.calrivik.games.hub.data.dao.AchievementWithProgress
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.HubGameEntity
import com.calrivik.games.hub.ui.components.AchievementRow
import com.calrivik.games.hub.util.DashboardUiState
import com.calrivik.games.hub.util.GamesListUiState
import com.calrivik.games.hub.util.ProfileUiState
import com.calrivik.games.hub.viewmodel.GameHubViewModel
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.StateComposable
import com.calrivik.library.ui.BackupButtons
import com.calrivik.library.ui.appBarScrollBehavior
import com.calrivik.library.util.NavBackStack

/**
 * Collects five view model flows and rebuilds a ProfileUiState on every recomposition, so any flow
 * emitting refreshes the screen.
 */
@Composable
internal fun ProfilePage(model: GameHubViewModel, modifier: Modifier = Modifier) {
    // profile may be null, so playerName and avatarSymbol below are null until a profile is
    // emitted.
    val profile by model.profileFlow.collectAsStateWithLifecycle()
    val totalXp by model.totalXpFlow.collectAsStateWithLifecycle()
    val level by model.levelFlow.collectAsStateWithLifecycle()
    val title by model.titleFlow.collectAsStateWithLifecycle()
    val stats  by model.statsFlow.collectAsStateWithLifecycle()

    // The model is passed along with the state, so ProfileScreen can reach the view model
    // directly.
    ProfileScreen(
        state = ProfileUiState(
            playerName      = profile?.displayName,
            avatarSymbol    = profile?.avatarSymbol,
            level           = level,
            title           = title,
            totalXp         = totalXp,
            stats           = stats,
        ),
        model = model,
        modifier        = modifier,
    )
}

/**
 * Shows every achievement, narrowed by a game chip, a text query and a status chip, with the count
 * of what remains in the title.
 */
@Composable
internal fun AchievementsScreen(model: GameHubViewModel, modifier: Modifier = Modifier) {
    val allAch   by model.allAchievementsFlow.collectAsStateWithLifecycle()
    val allGames by model.gamesFlow.collectAsStateWithLifecycle()

    // The state is typed Any? because StateComposable below receives it. The cast on the next line
    // requires that whatever writes it stores a String.
    val searchState   = remember { mutableStateOf<Any?>("") }
    // Reading searchState.value during composition means each change to the query recomposes this
    // screen and re-keys the filtered list.
    val searchQuery   = searchState.value as String
    var filterState   by remember { mutableStateOf(AchievementFilter.ALL) }
    var selectedGame  by remember { mutableStateOf<String?>(null) } // null = show all games

    // Ids of all known games plus any game that only appears through its achievements
    val gameIds = remember(allGames, allAch) {
        (allGames.map { it.gameId } + allAch.map { it.gameId }).distinct().sorted()
    }

    // Filters run in a fixed order (game, then text, then status) and the survivors are sorted.
    // For example, an unlocked "Alpha", an unlocked "Zed" and a locked one at progress 5 come out
    // as Zed, Alpha, then the locked one, because unlocked sorts before locked and names are
    // compared descending.
    val filtered = remember(allAch, searchQuery, filterState, selectedGame) {
        var list = allAch
        // Game filter
        if (selectedGame != null) list = list.filter { it.gameId == selectedGame }
        // Text search
        if (searchQuery.isNotBlank()) list = list.filter {
            // A blank query skips this step. Otherwise a case-insensitive substring match on name,
            // description or gameId is enough, so typing a game id also finds all of that game's
            // achievements.
            it.name.contains(searchQuery, ignoreCase = true) ||
            it.description.contains(searchQuery, ignoreCase = true) ||
            it.gameId.contains(searchQuery, ignoreCase = true)
        }
        // Status filter
        list = when (filterState) {
            AchievementFilter.ALL       -> list
            AchievementFilter.LOCKED    -> list.filter { !it.isUnlocked }
            AchievementFilter.UNLOCKED  -> list.filter { it.isUnlocked }
        }
        // The comparator is only a tiebreak chain. Progress is compared only between achievements
        // with the same unlocked flag, and name only when progress ties too.
        list.sortedWith(compareByDescending<AchievementWithProgress> { it.isUnlocked }
            .thenByDescending { it.progress }
            .thenByDescending { it.name })
    }

    // The title string gets filtered.size as its argument, so the count follows every filter and
    // search change.
    AppScaffold(
        { Text(stringResource(R.string.achievements_1, filtered.size)) },
        scrollBehavior = appBarScrollBehavior()
    ) { padding ->
        Column(
            modifier            = modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The Column adds the same 16dp horizontal inset as the chip rows and the list.
            Column(Modifier.padding(horizontal = 16.dp)) { StateComposable(searchState, 1)() }
            // ── Filter chips row ──────────────────────────────────────
            LazyRow(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Chips follow the enum's declaration order and are labelled with the filter_ strings.
                items(AchievementFilter.entries) { f ->
                    FilterChip(
                        selected = filterState == f,
                        onClick  = { filterState = f },
                        label    = { Text(stringResource(when (f) {
                            AchievementFilter.ALL      -> R.string.filter_all
                            AchievementFilter.LOCKED   -> R.string.filter_locked
                            AchievementFilter.UNLOCKED -> R.string.filter_unlocked
                        })) }
                    )
                }
            }
            // Game chips row
            LazyRow(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // This chip stands for the null selection, so it is highlighted exactly when no
                // per-game chip is.
                item {
                    FilterChip(
                        selected = selectedGame == null,
                        onClick  = { selectedGame = null },
                        label    = { Text(stringResource(R.string.all_games)) }
                    )
                }
                // Chips come from gameIds, which is sorted, so their order is alphabetical by id
                // and stays stable as data changes.
                items(gameIds) { id ->
                    FilterChip(
                        selected = selectedGame == id,
                        onClick  = { selectedGame = id },
                        label    = { Text(id) }
                    )
                }
            }
            LazyColumn(
                modifier            = Modifier.fillMaxSize(),
                contentPadding      = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The list holds only the filtered, sorted achievements. With nothing left it
                // renders empty, and only the title count shows zero.
                items(filtered) { achievement ->
                    AchievementRow(achievement, null, true)
                }
            }
        }
    }
}

/**
 * Lists all activity events in a scaffold whose back arrow pops topBackStack.
 */
@Composable
internal fun ActivityFeedScreen(model: GameHubViewModel, modifier: Modifier = Modifier, topBackStack: NavBackStack, onGameClick: (String) -> Unit) {
    // Kept as a State rather than a delegated value, so ActivityListContent receives the State
    // object and reads it itself.
    val allActivity = model.allActivityFlow.collectAsStateWithLifecycle()

    AppScaffold(stringResource(R.string.tab_activity),
        navigationIcon = {
            IconButton(onClick = { topBackStack.pop() }) {
                // The icon has no content description, so it is announced only through the
                // IconButton.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            }
        },
        scrollBehavior = appBarScrollBehavior()
    ) { padding ->
        // A tap opens the event's game; an event with no game opens nothing.
        ActivityListContent(modifier, allActivity) { (it as ActivityEventEntity).gameId?.let(onGameClick) }(padding)
    }
}

/**
 * Gathers the dashboard's data from the view model and derives three things from it: installed
 * games, recent games and per-game achievement counts. It then hands everything to DashboardScreen
 * with callbacks and an icon loader.
 */
@Composable
internal fun DashboardPage(
    model              : GameHubViewModel,
    onGameClick        : (String) -> Unit,
    onShowAllGames     : () -> Unit,
    onShowAchievements : () -> Unit,
    onShowActivity     : () -> Unit,
    games              : List<HubGameEntity>,
    allAch             : List<AchievementWithProgress>?,
    modifier           : Modifier = Modifier
) {
    // allGames comes from the flow, while the games and allAch parameters feed only the top bar
    // actions.
    val allGames by model.gamesFlow.collectAsStateWithLifecycle()
    val stats by model.statsFlow.collectAsStateWithLifecycle()
    val totalXp by model.totalXpFlow.collectAsStateWithLifecycle()
    val level by model.levelFlow.collectAsStateWithLifecycle()
    val title by model.titleFlow.collectAsStateWithLifecycle()
    val profile by model.profileFlow.collectAsStateWithLifecycle()
    val recentActivity by model.recentActivityFlow.collectAsStateWithLifecycle()
    val allAchievements by model.allAchievementsFlow.collectAsStateWithLifecycle()
    val dailyStreaks by model.dailyStreaksFlow.collectAsStateWithLifecycle()
    val sessions by model.sessionsFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // App icons cached by package name
    val iconCache = remember { mutableMapOf<String, Drawable?>() }

    // Games whose package is present on the device
    val installedGameIds = remember(allGames) {
        // getPackageInfo throws when the package is not installed. Any exception counts as not
        // installed, and the set is rebuilt only when allGames changes.
        allGames.filter {
            try {
                context.packageManager.getPackageInfo(it.packageName, 0)
                true
            } catch (e: Exception) {
                false
            }
        }.mapTo(mutableSetOf()) { it.gameId }
    }

    // Distinct games with a session in the last 7 days, in session order, at most 10
    val recentGames = remember(sessions, allGames) {
        // 7 days is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms before now. The clock is read only
        // when sessions or allGames change, so the window does not slide while both stay the same.
        val cutoff = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000
        // distinctBy keeps each game's first session in list order. mapNotNull then drops sessions
        // whose game is not in allGames, and take(10) counts only games that survived.
        sessions.filter { it.startTime >= cutoff }
            .distinctBy { it.gameId }
            .mapNotNull { session -> allGames.find { it.gameId == session.gameId } }
            .take(10)
    }

    // Unlocked and total achievement counts per game
    val achievementProgress = remember(allAchievements) {
        // Pairs are (unlocked count, total count). A game with 10 achievements, 3 of them
        // unlocked, maps to 3 to 10, and games with no achievements have no entry.
        allAchievements.groupBy { it.gameId }
            .mapValues { (_, list) -> list.count { it.isUnlocked } to list.size }
    }

    // The arguments are positional, so their order must match DashboardUiState's constructor.
    val state = DashboardUiState(
        profile?.displayName,
        level,
        title,
        totalXp,
        stats,
        recentGames,
        recentActivity,
        achievementProgress,
        dailyStreaks,
        installedGameIds
    )

    // A new object is built on each recomposition. Every method forwards to a caller lambda,
    // except launch, which calls launchGame with the current context.
    val callbacks = object : DashboardCallbacks {
        override fun openGame(gameId: String) = onGameClick(gameId)
        override fun showAllGames() = onShowAllGames()
        override fun showAchievements() = onShowAchievements()
        override fun showActivity() = onShowActivity()
        override fun launch(game: HubGameEntity) = launchGame(context, game)
    }

    // Keyed on iconCache and context, so the same lambda is reused across recompositions. Kotlin's
    // getOrPut treats a stored null as absent, so a package whose icon lookup failed is queried
    // again on every call.
    val loadIcon = remember(iconCache, context) {
        { packageName: String ->
            iconCache.getOrPut(packageName) {
                try {
                    context.packageManager.getApplicationIcon(packageName)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    // The actions slot renders DashboardTopBarActions with the games and allAch parameters.
    DashboardScreen(
        state,
        callbacks,
        modifier,
        loadIcon,
        actions = { DashboardTopBarActions(games, allAch) }
    )
}

/**
 * Lays out the dashboard in a scrolling list. DashboardPageContent supplies the sections, and a
 * row of three navigation buttons always comes last.
 */
@Composable
internal fun DashboardScreen(
    state     : DashboardUiState,
    callbacks : DashboardCallbacks,
    modifier  : Modifier,
    loadIcon  : (String) -> Drawable?,
    actions   : @Composable RowScope.() -> Unit
) {
    val context = LocalContext.current
    // Keyed on callbacks. DashboardPage passes a freshly built callbacks object on each
    // recomposition, so this is rebuilt each time DashboardPage recomposes.
    val pageActions = remember(callbacks, context) {
        DashboardPageActions(callbacks::openGame, {}, callbacks::showActivity, callbacks::showAllGames, context)
    }
    AppScaffold(
        { Text(stringResource(R.string.app_name)) },
        actions        = actions,
        scrollBehavior = appBarScrollBehavior()
    ) { padding ->
        LazyColumn(
            modifier            = modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding      = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The dashboard's sections; the navigation buttons always follow as the last item.
            DashboardPageContent(state, {}, pageActions, 1)(this)
            // Adds one list item holding a Row of three buttons, each calling the matching
            // DashboardCallbacks method.
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // These labels are literal text, unlike the string resources used elsewhere on
                    // this screen.
                    TextButton(onClick = { callbacks.showAllGames() }) { Text("All games") }
                    TextButton(onClick = { callbacks.showAchievements() }) { Text("Achievements") }
                    TextButton(onClick = { callbacks.showActivity() }) { Text("Activity") }
                }
            }
        }
    }
}

/**
 * Observes one game and its achievements, sessions, activity and streak by gameId, and passes them
 * to GameDetailContent.
 */
@Composable
internal fun GameDetailScreen(gameId: String, model: GameHubViewModel, topBackStack: NavBackStack, modifier: Modifier = Modifier) {
    val repository = model.repository
    // game is null both before the first emission and when no game has this id.
    val game by repository.gameDao.observeGame(gameId).collectAsStateWithLifecycle(null)
    // These four stay as State objects with empty or null starting values, and GameDetailContent
    // reads them.
    val achievements = repository.achievementDao.observeAchievementsForGame(gameId).collectAsStateWithLifecycle(emptyList())
    val sessions = repository.sessionDao.observeSessionsForGame(gameId).collectAsStateWithLifecycle(emptyList())
    // Activity and streak DAOs are reached through repository.db, while games, achievements and
    // sessions use DAOs exposed on the repository.
    val activity = repository.db.activityDao().observeEventsForGame(gameId).collectAsStateWithLifecycle(emptyList())
    val streak = repository.db.streakDao().observeStreak(gameId).collectAsStateWithLifecycle(null)
    val context = LocalContext.current

    // Keyed on the package name, which is null until the game loads. The icon is therefore null at
    // first and looked up once the name arrives.
    val icon = remember(game?.packageName) {
        game?.packageName?.let { packageName ->
            try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (e: Exception) {
                null
            }
        }
    }

    // False while the game has not loaded, or when getPackageInfo throws for a missing package. It
    // is recomputed only when the package name changes.
    val isInstalled = remember(game?.packageName) {
        try {
            val packageName = game?.packageName
            if (packageName != null) {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    // The title falls back to the raw gameId until the game's display name is available.
    AppScaffold(game?.displayName ?: gameId, topBackStack,
        scrollBehavior = appBarScrollBehavior()
    ) { padding ->
        GameDetailContent(padding, modifier, game, context, isInstalled, sessions, streak, achievements, activity, icon)
    }
}

/**
 * Builds the games list's state (installed ids, per-game achievement counts, streaks) and
 * callbacks, then delegates to GamesListScreen.
 */
@Composable
internal fun GamesListPage(model: GameHubViewModel, onGameClick: (String) -> Unit, modifier: Modifier = Modifier) {
    val games by model.gamesFlow.collectAsStateWithLifecycle()
    val allAch by model.allAchievementsFlow.collectAsStateWithLifecycle()
    val dailyStreaks by model.dailyStreaksFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // App icons cached by package name
    val iconCache = remember { mutableMapOf<String, Drawable?>() }

    // Games whose package is present on the device
    val installedGameIds = remember(games) {
        // Same check as the dashboard: a package that getPackageInfo cannot find, or any other
        // exception, marks the game as not installed.
        games.filter {
            try {
                context.packageManager.getPackageInfo(it.packageName, 0)
                true
            } catch (e: Exception) {
                false
            }
        }.mapTo(mutableSetOf()) { it.gameId }
    }

    // Unlocked and total achievement counts per game
    val achievementProgress = remember(allAch) {
        // Each pair holds the unlocked count first and the total second. The COMPLETION sort uses
        // the first value.
        allAch.groupBy { it.gameId }
            .mapValues { (_, list) -> list.count { it.isUnlocked } to list.size }
    }

    // Rebuilt on every recomposition from the collected values.
    val uiState = GamesListUiState(games, achievementProgress, dailyStreaks, installedGameIds)

    val callbacks = object : GamesListCallbacks {
        override fun openGame(gameId: String) = onGameClick(gameId)
        override fun launch(game: HubGameEntity) = launchGame(context, game)
    }

    // The cache lives as long as this composable stays in composition. Null results are looked up
    // again because getOrPut does not keep nulls.
    val loadIcon = remember(iconCache, context) {
        { packageName: String ->
            iconCache.getOrPut(packageName) {
                try {
                    context.packageManager.getApplicationIcon(packageName)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    // Search, sort order and the sort menu's open state all live inside GamesListScreen, so they
    // reset when it leaves composition.
    GamesListScreen(uiState, callbacks, modifier, loadIcon)
}

/**
 * Shows the games with a text search and a sort menu. A row tap opens the game, and installed
 * games also get a Play button.
 */
@Composable
internal fun GamesListScreen(
    state     : GamesListUiState,
    callbacks : GamesListCallbacks,
    modifier  : Modifier,
    loadIcon  : (String) -> Drawable?
) {
    // The String cast on the next line requires that only Strings are written into this state.
    val searchState  = remember { mutableStateOf<Any?>("") }
    val searchQuery  = searchState.value as String
    var sort         by remember { mutableStateOf(GameSort.LAST_PLAYED) }
    var showSortMenu by remember { mutableStateOf(false) }

    // Keyed on achievementProgressByGame as well, because the COMPLETION sort reads it.
    val shownGames = remember(state.games, searchQuery, sort, state.achievementProgressByGame) {
        var games = state.games
        // Text search
        if (searchQuery.isNotBlank()) games = games.filter {
            it.displayName.contains(searchQuery, ignoreCase = true) ||
            it.gameId.contains(searchQuery, ignoreCase = true)
        }
        // Kotlin's sorts are stable, so games that tie keep the order they arrived in.
        when (sort) {
            GameSort.LAST_PLAYED  -> games.sortedByDescending { it.lastPlayedAt }
            // Lowercasing makes "alpha" and "Beta" sort as a, b instead of uppercase first.
            GameSort.NAME         -> games.sortedBy { it.displayName.lowercase() }
            GameSort.MOST_PLAYED  -> games.sortedByDescending { it.totalPlaytimeMs }
            // Sorts by unlocked count, not by ratio. A game at 3 of 10 comes before one at 2 of 2,
            // and games with no achievements count as 0.
            GameSort.COMPLETION   -> games.sortedWith(
                compareByDescending { state.achievementProgressByGame[it.gameId]?.first ?: 0 }
            )
        }
    }

    AppScaffold(
        { Text(stringResource(R.string.tab_games)) },
        actions = {
            IconButton(onClick = { showSortMenu = true }) {
                // Opens the sort menu. The menu closes on dismiss or after a choice.
                Icon(Icons.Default.MoreVert, null)
            }
            DropdownMenu(expanded = showSortMenu, onDismissRequest = { showSortMenu = false }) {
                // Menu items follow GameSort's declaration order. The when must cover every entry
                // to compile.
                GameSort.entries.forEach { option ->
                    DropdownMenuItem(
                        text    = { Text(stringResource(when (option) {
                            GameSort.LAST_PLAYED -> R.string.sort_last_played
                            GameSort.MOST_PLAYED -> R.string.sort_most_played
                            GameSort.NAME        -> R.string.sort_name
                            GameSort.COMPLETION  -> R.string.sort_completion
                        })) },
                        onClick = {
                            sort = option
                            showSortMenu = false
                        }
                    )
                }
            }
        },
        scrollBehavior = appBarScrollBehavior()
    ) { padding ->
        LazyColumn(
            modifier            = modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding      = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The search input is the first list item, so it scrolls with the games.
            item { StateComposable(searchState, 2)() }
            // With a query typed the message says nothing matches; with none, no game has registered.
            if (shownGames.isEmpty()) {
                item {
                    // isNotEmpty is checked here, while filtering uses isNotBlank.
                    val message = if (searchQuery.isNotEmpty()) {
                        stringResource(R.string.no_matching_games)
                    } else {
                        stringResource(R.string.no_games_registered_yet_nplay_a_game_to)
                    }
                    Text(message, modifier = Modifier.padding(top = 32.dp), style = MaterialTheme.typography.bodyMedium)
                }
            }
            // An empty shownGames adds no rows, so only the message above shows.
            items(shownGames) { game ->
                Row(
                    modifier          = Modifier
                        .fillMaxWidth()
                        .clickable { callbacks.openGame(game.gameId) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is skipped when loadIcon returns null. Otherwise the Drawable is
                    // converted to a bitmap during each composition of the row.
                    loadIcon(game.packageName)?.let { icon ->
                        Image(icon.toBitmap().asImageBitmap(), null, Modifier.size(40.dp))
                    }
                    // weight(1f) lets the name take the leftover width, which pushes the Play
                    // button to the end.
                    Text(game.displayName, Modifier.weight(1f).padding(start = 12.dp))
                    // The Play button appears only for games found installed, and launchGame does
                    // nothing if the package has no launch intent.
                    if (game.gameId in state.installedGameIds) {
                        Button(onClick = { callbacks.launch(game) }) { Text("Play") }
                    }
                }
            }
        }
    }
}

/**
 * Shows an edit mode switch, backup and restore buttons, and the data section. The clear cache
 * dialog sits outside the scaffold.
 */
@Composable
internal fun SettingsScreen(
    model          : GameHubViewModel,
    topBackStack   : NavBackStack,
    games          : List<HubGameEntity>,
    allAch         : List<AchievementWithProgress>?,
    modifier       : Modifier = Modifier,
    dbConfigs      : List<Pair<String, String>> = emptyList()
) {
    // Held as a MutableState object so SettingsDataSection and ClearCacheDialog share it: the
    // dialog shows while it is true.
    val showClearDialog = remember { mutableStateOf(false) }
    // Remembered here only, so the switch resets whenever this screen leaves composition.
    var editMode by remember { mutableStateOf(false) }

    AppScaffold(stringResource(R.string.tab_settings), topBackStack,
        scrollBehavior = appBarScrollBehavior()
    ) { padding ->
        Column(
            modifier            = modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Edit mode", Modifier.weight(1f))
                // The switch reads and writes editMode directly.
                Switch(checked = editMode, onCheckedChange = { editMode = it })
            }
            // Heading above the BackupButtons, which receive the repository and dbConfigs.
            Text(stringResource(R.string.backup_restore), style = MaterialTheme.typography.titleMedium)
            // The trailing lambda is empty, so nothing extra runs here.
            BackupButtons(model.repository, dbConfigs) {

            }
            SettingsDataSection(showClearDialog)
        }
    }
    // Placed after the scaffold, so the dialog draws above the whole screen when it is open.
    ClearCacheDialog(showClearDialog) { model.clearHubCache() }
}

/**
 * Shows a confirm dialog while showClearDialog is true. Confirm, Cancel and dismissal all set it
 * back to false.
 */
@Composable
private fun ClearCacheDialog(showClearDialog: MutableState<Boolean>, onConfirm: () -> Unit) {
    // When the flag is false, nothing is composed, so the dialog disappears as soon as any path
    // clears the flag.
    if (showClearDialog.value) {
        // Tapping outside or pressing back runs onDismissRequest, which closes the dialog just as
        // Cancel does.
        AlertDialog(
            onDismissRequest = { showClearDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    onConfirm()
                    showClearDialog.value = false
                }) { Text("Clear") }
            },
            dismissButton = {
                TextButton(onClick = { showClearDialog.value = false }) { Text("Cancel") }
            },
            title = { Text(stringResource(R.string.clear_cache_1)) },
            text = { Text(stringResource(R.string.this_will_delete_all_cached_games_achiev)) }
        )
    }
}

/**
 * Starts the game's launcher activity through its package's launch intent.
 */
internal fun launchGame(context: Context, game: HubGameEntity) {
    try {
        // getLaunchIntentForPackage returns null when the package has no launcher entry or is not
        // installed, and then nothing is started.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(game.packageName)
        if (launchIntent != null) {
            // Any exception from the lookup or from startActivity is caught and ignored, so a
            // failed launch leaves the screen as it was.
            context.startActivity(launchIntent)
        }
    } catch (e: Exception) {
    }
}
