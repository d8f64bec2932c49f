/*
 * Composable screens for the game hub: a dashboard, a games list, a game detail view,
 * achievements, activity and settings, all reading state from GameHubViewModel flows or its
 * database DAOs. The Page composables collect flows, derive installed-package sets, per-game
 * achievement counts and recent games, and pack them into a UI state plus an actions object. The
 * matching Screen composable only renders that state and calls back through the actions.
 * Navigation leaves through lambdas such as onOpenGame or through NavBackStack.pop, and launching
 * a game goes through launchGame, which asks the package manager for the package's launch intent.
 */
package com.calrivik.games.hub.ui.screens

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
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
import com.calrivik.games.hub.data.entities.HubGameEntity
import com.calrivik.games.hub.util.DashboardUiState
import com.calrivik.games.hub.util.GamesListUiState
import com.calrivik.games.hub.viewmodel.GameHubViewModel
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.BackupButtons
import com.calrivik.library.ui.CommonSearchBar
import com.calrivik.library.util.NavBackStack
import java.text.DateFormat
import java.util.Date

/**
 * Lists every achievement with a text search, an all/unlocked/locked filter and a per-game chip
 * row. The three choices are kept only in remembered local state, so they reset when the screen
 * leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AchievementsScreen(vm: GameHubViewModel, modifier: Modifier = Modifier) {
    val achievements by vm.allAchievementsFlow.collectAsStateWithLifecycle()
    val games by vm.gamesFlow.collectAsStateWithLifecycle()
    var search by remember { mutableStateOf("") }
    var filter by remember { mutableStateOf(AchievementFilter.ALL) }
    var selectedGame by remember { mutableStateOf<String?>(null) }
    
    // Chip ids come from both games and achievements, so a game id that has achievements but no
    // game record still gets a chip; distinct then sorted gives one alphabetical chip per id.
    val gameIds = remember(games, achievements) { 
        (games.map { it.gameId } + achievements.map { it.gameId }).distinct().sorted()
    }
    
    // Recomputed only when one of the four keys changes. An achievement must pass all three tests:
    // a blank search (empty or spaces only) matches everything, and a null selectedGame matches
    // every game.
    val filteredAchievements = remember(achievements, search, filter, selectedGame) {
        // Sorted by game id, then unlocked before locked because false orders before true in
        // !isUnlocked, then by name; for example within one game an unlocked Zeta comes ahead of a
        // locked Alpha.
        achievements
            .filter { achievement ->
                val matchesSearch = search.isBlank() ||
                        achievement.name.contains(search, ignoreCase = true) ||
                        achievement.description.contains(search, ignoreCase = true) ||
                        achievement.gameId.contains(search, ignoreCase = true)
                val matchesFilter = when (filter) {
                    AchievementFilter.ALL -> true
                    AchievementFilter.UNLOCKED -> achievement.isUnlocked
                    AchievementFilter.LOCKED -> !achievement.isUnlocked
                }
                val matchesGame = selectedGame == null || achievement.gameId == selectedGame
                matchesSearch && matchesFilter && matchesGame
            }
            .sortedWith(compareBy({ it.gameId }, { !it.isUnlocked }, { it.name }))
    }

    // The count in the title is the size of the filtered list, not of all achievements.
    Scaffold(
        topBar = { TopAppBar(title = { Text("Achievements (${filteredAchievements.size})") }) }
    ) { padding ->
        LazyColumn(contentPadding = padding) {
            item {
                // Each keystroke replaces search, which is a key of the filtered list above, so
                // the list refilters as the user types.
                CommonSearchBar(search, { search = it }, padding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp))
            }
            item {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        // Only one status chip shows as selected at a time, since each compares
                        // against the single filter value.
                        FilterChip(filter == AchievementFilter.ALL, { filter = AchievementFilter.ALL }, label = { Text("All") })
                    }
                    item {
                        FilterChip(filter == AchievementFilter.UNLOCKED, { filter = AchievementFilter.UNLOCKED }, label = { Text("Unlocked") })
                    }
                    item {
                        FilterChip(filter == AchievementFilter.LOCKED, { filter = AchievementFilter.LOCKED }, label = { Text("Locked") })
                    }
                }
            }
            item {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        // The All games chip sets selectedGame back to null; a game chip stores
                        // its id, and tapping it again keeps it selected rather than toggling it
                        // off.
                        FilterChip(selectedGame == null, { selectedGame = null }, label = { Text("All games") })
                    }
                    items(gameIds) { gameId ->
                        FilterChip(selectedGame == gameId, { selectedGame = gameId }, label = { Text(gameId) })
                    }
                }
            }
            items(filteredAchievements) { achievement ->
                ListItem(
                    headlineContent = { Text(achievement.name) },
                    supportingContent = { Text(achievement.description) }
                )
            }
        }
    }
}

/**
 * Shows every activity event; tapping a row passes its gameId to onGameClick, and the back arrow
 * pops backStack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityFeedScreen(
    vm: GameHubViewModel,
    modifier: Modifier = Modifier,
    backStack: NavBackStack<*>,
    onGameClick: (String) -> Unit
) {
    val activity by vm.allActivityFlow.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Activity") },
                navigationIcon = {
                    IconButton(onClick = { backStack.pop() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(contentPadding = padding) {
            items(activity) { event ->
                ListItem(
                    headlineContent = { Text(event.title) },
                    modifier = Modifier.clickable { onGameClick(event.gameId) }
                )
            }
        }
    }
}

/**
 * Collects the dashboard flows, derives the values the dashboard needs, and hands them to
 * DashboardScreen with the backup buttons placed in the top bar slot.
 */
@Composable
fun DashboardPage(
    vm: GameHubViewModel,
    onOpenGame: (String) -> Unit,
    onOpenGames: () -> Unit,
    onOpenAchievements: () -> Unit,
    onOpenActivity: () -> Unit,
    backupDatabases: List<String>,
    backupPreferences: List<String>?,
    modifier: Modifier = Modifier
) {
    val games by vm.gamesFlow.collectAsStateWithLifecycle()
    val stats by vm.statsFlow.collectAsStateWithLifecycle()
    val totalXp by vm.totalXpFlow.collectAsStateWithLifecycle()
    val level by vm.levelFlow.collectAsStateWithLifecycle()
    val title by vm.titleFlow.collectAsStateWithLifecycle()
    val profile by vm.profileFlow.collectAsStateWithLifecycle()
    val recentActivity by vm.recentActivityFlow.collectAsStateWithLifecycle()
    val achievements by vm.allAchievementsFlow.collectAsStateWithLifecycle()
    val sessions by vm.sessionsFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val iconCache = remember { mutableMapOf<String, Drawable?>() }

    // Games whose package is still present on the device
    val installedGameIds = remember(games) {
        // A package counts as installed when getPackageInfo returns; it throws for an unknown
        // package, which lands in the catch and drops that game. The LinkedHashSet keeps the
        // games' order. The check reruns only when games changes, so an install or removal shows
        // up only after the games list next changes.
        games.filter { game ->
            try {
                context.packageManager.getPackageInfo(game.packageName, 0)
                true
            } catch (e: Exception) {
                false
            }
        }.mapTo(LinkedHashSet()) { it.gameId }
    }

    // Games played in the last seven days, one entry per game, newest sessions first as delivered
    val recentGames = remember(sessions, games) {
        // Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000. The cutoff is taken
        // when sessions or games change, not on every recomposition.
        val weekAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
        // distinctBy keeps the first session seen per game, so the result follows the order
        // sessions arrive in. mapNotNull drops sessions whose game is not in games, and at most 10
        // games are kept.
        sessions.filter { it.startTime >= weekAgo }
            .distinctBy { it.gameId }
            .mapNotNull { session -> games.firstOrNull { it.gameId == session.gameId } }
            .take(10)
    }

    // Unlocked and total achievement counts per game
    val achievementProgress = remember(achievements) {
        // Each value is a Pair of unlocked count to total: a game with three achievements, one
        // unlocked, maps to 1 to 3 and is shown as 1 / 3. Games without achievements get no entry.
        achievements.groupBy { it.gameId }
            .mapValues { (_, list) -> list.count { it.isUnlocked } to list.size }
    }

    // Arguments are positional, so their order must follow the DashboardUiState constructor. A
    // null profile leaves the display name null.
    val uiState = DashboardUiState(
        profile?.displayName,
        level,
        title,
        totalXp,
        stats,
        recentGames,
        recentActivity,
        achievementProgress,
        installedGameIds
    )

    // Adapts the separate navigation lambdas and launchGame into the DashboardActions interface; a
    // new object is built on each recomposition.
    val actions = object : DashboardActions {
        override fun onGameClick(gameId: String) = onOpenGame(gameId)
        override fun onSeeAllGames() = onOpenGames()
        override fun onSeeAchievements() = onOpenAchievements()
        override fun onSeeActivity() = onOpenActivity()
        override fun onLaunchGame(game: HubGameEntity) = launchGame(context, game)
    }

    // The cache map survives recompositions, so a package's icon is looked up once as long as the
    // lookup succeeds. getOrPut treats a stored null as missing, so a package whose icon lookup
    // throws is asked again each time its row is drawn.
    val loadIcon: (String) -> Drawable? = remember(iconCache, context) {
        { packageName ->
            iconCache.getOrPut(packageName) {
                try {
                    context.packageManager.getApplicationIcon(packageName)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    // The trailing lambda fills the topBarActions slot, so the backup buttons sit in the top bar.
    DashboardScreen(uiState, actions, loadIcon = loadIcon) {
        BackupButtons(backupDatabases, backupPreferences)
    }
}

/**
 * Renders a prepared DashboardUiState and reports taps through actions; it keeps no state of its
 * own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    state: DashboardUiState,
    actions: DashboardActions,
    modifier: Modifier = Modifier,
    loadIcon: (String) -> Drawable?,
    topBarActions: @Composable RowScope.() -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.app_name)) }, actions = topBarActions)
        }
    ) { padding ->
        LazyColumn(contentPadding = padding) {
            item {
                // The headline falls back to the level title when there is no display name.
                ListItem(
                    headlineContent = { Text(state.displayName ?: state.title) },
                    supportingContent = { Text("${state.title} · Level ${state.level} · ${state.totalXp} XP") }
                )
            }
            item {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    TextButton(onClick = { actions.onSeeAllGames() }) { Text("Games") }
                    TextButton(onClick = { actions.onSeeAchievements() }) { Text("Achievements") }
                    TextButton(onClick = { actions.onSeeActivity() }) { Text("Activity") }
                }
            }
            // The progress text appears only for games that have at least one achievement, and the
            // Play button only for ids in installedGameIds.
            items(state.recentGames) { game ->
                ListItem(
                    headlineContent = { Text(game.displayName) },
                    supportingContent = {
                        state.achievementProgressByGame[game.gameId]?.let { (unlocked, total) ->
                            Text("$unlocked / $total")
                        }
                    },
                    leadingContent = {
                        loadIcon(game.packageName)?.let {
                            Image(it.toBitmap().asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp))
                        }
                    },
                    trailingContent = {
                        if (game.gameId in state.installedGameIds) {
                            TextButton(onClick = { actions.onLaunchGame(game) }) { Text("Play") }
                        }
                    },
                    modifier = Modifier.clickable { actions.onGameClick(game.gameId) }
                )
            }
            // Recent activity rows follow the recent games; tapping one opens that event's game.
            items(state.recentActivity) { event ->
                ListItem(
                    headlineContent = { Text(event.title) },
                    modifier = Modifier.clickable { actions.onGameClick(event.gameId) }
                )
            }
        }
    }
}

/**
 * Shows one game read straight from the database DAOs rather than the view model flows. game
 * starts as null and the three lists start empty until each flow first emits.
 */
@Composable
fun GameDetailScreen(gameId: String, vm: GameHubViewModel, backStack: NavBackStack<*>, modifier: Modifier = Modifier) {
    val db = vm.db
    val game by db.gameDao().observeGame(gameId).collectAsStateWithLifecycle(null)
    val achievements by db.achievementDao().observeAchievementsForGame(gameId).collectAsStateWithLifecycle(emptyList())
    val sessions by db.sessionDao().observeSessionsForGame(gameId).collectAsStateWithLifecycle(emptyList())
    val activity by db.activityDao().observeActivityForGame(gameId).collectAsStateWithLifecycle(emptyList())
    val context = LocalContext.current

    // Keyed on the package name, so the icon loads once the game row arrives and again only if its
    // package changes; a lookup that throws gives null and no image is drawn.
    val icon = remember(game?.packageName) {
        game?.packageName?.let { packageName ->
            try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (e: Exception) {
                null
            }
        }
    }

    // Same installed test as the list pages: true only when the game is loaded and getPackageInfo
    // does not throw.
    val isInstalled = remember(game?.packageName) {
        try {
            if (game?.packageName != null) {
                context.packageManager.getPackageInfo(game!!.packageName, 0)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    // Until the game loads, the bar shows the raw gameId.
    AppScaffold(
        title = game?.displayName ?: gameId,
        backStack = backStack
    ) {
        item {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                icon?.let {
                    Image(it.toBitmap().asImageBitmap(), contentDescription = null, modifier = Modifier.size(64.dp))
                }
                // Copied into a local val because game is a delegated property and cannot be
                // smart-cast to non-null; the Play button also needs isInstalled to be true.
                val current = game
                if (isInstalled && current != null) {
                    Button(onClick = { launchGame(context, current) }) { Text("Play") }
                }
            }
        }
        items(achievements) { achievement ->
            ListItem(
                headlineContent = { Text(achievement.name) },
                supportingContent = { Text(achievement.description) }
            )
        }
        // Each session shows its start time in the default locale's date and time format.
        items(sessions) { session ->
            ListItem(headlineContent = { Text(DateFormat.getDateTimeInstance().format(Date(session.startTime))) })
        }
        items(activity) { event ->
            ListItem(headlineContent = { Text(event.title) })
        }
    }
}

/**
 * Same derivation as DashboardPage, cut down to the full games list, achievement progress and
 * installed ids, which go to GamesListScreen.
 */
@Composable
fun GamesListPage(vm: GameHubViewModel, onOpenGame: (String) -> Unit, modifier: Modifier = Modifier) {
    val games by vm.gamesFlow.collectAsStateWithLifecycle()
    val achievements by vm.allAchievementsFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val iconCache = remember { mutableMapOf<String, Drawable?>() }

    // Games whose package is still present on the device
    val installedGameIds = remember(games) {
        games.filter { game ->
            try {
                context.packageManager.getPackageInfo(game.packageName, 0)
                true
            } catch (e: Exception) {
                false
            }
        }.mapTo(LinkedHashSet()) { it.gameId }
    }

    // Unlocked and total achievement counts per game
    val achievementProgress = remember(achievements) {
        achievements.groupBy { it.gameId }
            .mapValues { (_, list) -> list.count { it.isUnlocked } to list.size }
    }

    val uiState = GamesListUiState(games, achievementProgress, installedGameIds)

    val actions = object : GamesListActions {
        override fun onGameClick(gameId: String) = onOpenGame(gameId)
        override fun onLaunchGame(game: HubGameEntity) = launchGame(context, game)
    }

    // Same icon cache as on the dashboard: icons are kept per package, and lookups that threw are
    // retried on the next draw.
    val loadIcon: (String) -> Drawable? = remember(iconCache, context) {
        { packageName ->
            iconCache.getOrPut(packageName) {
                try {
                    context.packageManager.getApplicationIcon(packageName)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    GamesListScreen(uiState, actions, loadIcon = loadIcon)
}

/**
 * Search text, sort choice and the menu's open flag live here, so they reset when the screen
 * leaves composition. The filtered and sorted list is recomputed only when games, search, sort or
 * progress change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GamesListScreen(
    state: GamesListUiState,
    actions: GamesListActions,
    modifier: Modifier = Modifier,
    loadIcon: (String) -> Drawable?
) {
    var search by remember { mutableStateOf("") }
    var sort by remember { mutableStateOf(GameSort.LAST_PLAYED) }
    var showSortMenu by remember { mutableStateOf(false) }

    val sortedGames = remember(state.games, search, sort, state.achievementProgressByGame) {
        // A blank search keeps all games; otherwise a game matches when its display name or id
        // contains the text, ignoring case.
        val matching = if (search.isBlank()) {
            state.games
        } else {
            state.games.filter {
                it.displayName.contains(search, ignoreCase = true) || it.gameId.contains(search, ignoreCase = true)
            }
        }
        when (sort) {
            // LAST_PLAYED, PLAYTIME and ACHIEVEMENTS put the highest value first; NAME compares
            // lowercased names so that letter case does not split the order.
            GameSort.LAST_PLAYED -> matching.sortedByDescending { it.lastPlayedAt }
            GameSort.NAME -> matching.sortedBy { it.displayName.lowercase() }
            GameSort.PLAYTIME -> matching.sortedByDescending { it.totalPlayTimeMs }
            // Ranks by unlocked count only, with a game that has no progress entry counted as 0,
            // so 2 / 10 ranks above 1 / 1.
            GameSort.ACHIEVEMENTS -> matching.sortedByDescending { state.achievementProgressByGame[it.gameId]?.first ?: 0 }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Games") },
                actions = {
                    Box {
                        // The button shows the raw enum name of the current sort.
                        TextButton(onClick = { showSortMenu = true }) { Text(sort.name) }
                        DropdownMenu(expanded = showSortMenu, onDismissRequest = { showSortMenu = false }) {
                            // One menu item per GameSort entry; choosing one sets sort and closes
                            // the menu.
                            GameSort.entries.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option.name) },
                                    onClick = {
                                        sort = option
                                        showSortMenu = false
                                    }
                                )
                            }
                        }
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(contentPadding = padding) {
            item {
                CommonSearchBar(
                    search,
                    { search = it },
                    placeholder = stringResource(R.string.search_games),
                    padding = PaddingValues(0.dp)
                )
            }
            if (sortedGames.isEmpty()) {
                item {
                    // An empty result shows one message item: the no-match text when search has
                    // any characters, otherwise the no-games hint. A search of spaces only matches
                    // every game, so it reaches the no-match text only when there are no games at
                    // all.
                    val message = if (search.isNotEmpty()) {
                        stringResource(R.string.no_matching_games)
                    } else {
                        stringResource(R.string.no_games_registered_yet_nplay_a_game_to)
                    }
                    Text(
                        message,
                        modifier = Modifier.padding(top = 32.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            items(sortedGames) { game ->
                ListItem(
                    headlineContent = { Text(game.displayName) },
                    supportingContent = {
                        state.achievementProgressByGame[game.gameId]?.let { (unlocked, total) ->
                            Text("$unlocked / $total")
                        }
                    },
                    leadingContent = {
                        loadIcon(game.packageName)?.let {
                            Image(it.toBitmap().asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp))
                        }
                    },
                    trailingContent = {
                        if (game.gameId in state.installedGameIds) {
                            TextButton(onClick = { actions.onLaunchGame(game) }) { Text("Play") }
                        }
                    },
                    modifier = Modifier.clickable { actions.onGameClick(game.gameId) }
                )
            }
        }
    }
}

// ── Settings ─────────────────────────────────────────────────────

@Composable
fun SettingsScreen(
    viewModel: GameHubViewModel,
    backStack: NavBackStack<*>,
    backupDatabases: List<String>,
    backupPreferences: List<String>?,
    modifier: Modifier = Modifier
) {
    // Dialog visibility is held here and passed as the MutableState itself, so SettingsDataSection
    // can open the dialog and this screen can close it.
    val showClearDialog = remember { mutableStateOf(false) }

    AppScaffold(
        title = stringResource(R.string.tab_settings),
        backStack = backStack
    ) {
        item {
            Text(stringResource(R.string.backup_restore), style = MaterialTheme.typography.titleMedium)
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(top = 8.dp)
            ) {
                BackupButtons(backupDatabases, backupPreferences)
            }
        }
        item {
            SettingsDataSection(showClearDialog)
        }
        item {
            // The dialog sits inside a list item but is shown in its own window while the flag is
            // true.
            if (showClearDialog.value) {
                // Confirm clears the hub cache through the view model and then closes the dialog;
                // tapping outside, pressing back or choosing Cancel only closes it.
                AlertDialog(
                    onDismissRequest = { showClearDialog.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.clearHubCache()
                            showClearDialog.value = false
                        }) { Text("Clear") }
                    },
                    dismissButton = {
                        TextButton(onClick = { showClearDialog.value = false }) { Text("Cancel") }
                    },
                    text = { Text(stringResource(R.string.clear_hub_cache_removes_all_cached_game)) }
                )
            }
        }
    }
}

/**
 * Starts the game's launcher activity when the package manager returns a launch intent. With no
 * intent nothing happens, and any exception from the lookup or from startActivity is caught and
 * dropped, so the tap then has no visible effect.
 */
fun launchGame(context: Context, game: HubGameEntity) {
    try {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(game.packageName)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
        }
    } catch (e: Exception) {
    }
}
