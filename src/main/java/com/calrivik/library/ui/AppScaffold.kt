/*
 * Shared Compose building blocks for the library's screens: a theme, a top-bar scaffold, an
 * empty-state label, a search field and a text button with optional overrides. The string overload
 * of AppScaffold wraps the title in Text and hands off to the composable-title overload. That
 * overload wires an optional scroll behaviour into both the Scaffold's nested scroll and the
 * TopAppBar. With a back stack and no custom navigation icon, the bar shows a back arrow that pops
 * the stack through BackStackAction.
 */
package com.calrivik.library.ui

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calrivik.library.util.NavBackStack

/** Material 3 with the device's wallpaper colours where it has them (Android 12 on). */
@Composable
fun DynamicTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    // From Android 12 (API 31) the colours come from the device. Older devices get Material's
    // baseline scheme, which still follows the system dark setting.
    val colors = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (dark) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colors, content = content)
}

/**
 * Pinned: the bar stays in place while content scrolls beneath it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appBarScrollBehavior(): TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

@Composable
private fun BackIcon(backStack: NavBackStack?) {
    // Without a back stack nothing is drawn, so the navigation slot stays empty.
    if (backStack != null) {
        // Kind 0 pops the top entry when pressed.
        IconButton(onClick = BackStackAction(backStack, 0)) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
    }
}

/** A screen with a top bar; with a back stack, the bar's icon pops it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    title: @Composable () -> Unit,
    backStack: NavBackStack? = null,
    navigationIcon: @Composable () -> Unit = { BackIcon(backStack) },
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The nested-scroll connection feeds the content's scrolling to the bar's behaviour. Without a
    // behaviour the modifier stays plain and the bar ignores scrolling.
    Scaffold(
        modifier = if (scrollBehavior != null) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else Modifier,
        topBar = { TopAppBar(title, navigationIcon = navigationIcon, actions = actions, scrollBehavior = scrollBehavior) },
        content = content,
    )
}

@Composable
fun AppScaffold(
    title: String,
    backStack: NavBackStack? = null,
    navigationIcon: @Composable () -> Unit = { BackIcon(backStack) },
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
    content: @Composable (PaddingValues) -> Unit,
) = AppScaffold({ Text(title) }, backStack, navigationIcon, actions, scrollBehavior, content)

@Composable
fun EmptyState(text: String, modifier: Modifier = Modifier) {
    // The Box takes its size from modifier, so the text is centred only within the space the
    // caller gives it. With the default modifier, the Box just wraps the text.
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
fun CommonSearchBar(query: String, onQueryChange: (String) -> Unit, paddingValues: PaddingValues, placeholder: String? = null) {
    // A null placeholder passes no placeholder slot at all. Edits go straight to onQueryChange and
    // are not stored here, so the caller must feed the new text back in as query.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().padding(paddingValues),
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = { Icon(Icons.Default.Search, null) },
        singleLine = true,
    )
}

/** A text button whose unset parts take Material's defaults; dense narrows its padding. */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    dense: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    contentPadding: PaddingValues?,
    content: @Composable RowScope.() -> Unit,
) {
    // Each null argument falls back to Material's default. dense matters only when contentPadding
    // is null; it then gives 4 dp on every side instead of the standard text-button padding.
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        shape = shape ?: ButtonDefaults.textShape,
        colors = colors ?: ButtonDefaults.textButtonColors(),
        contentPadding = contentPadding ?: if (dense) PaddingValues(4.dp) else ButtonDefaults.TextButtonContentPadding,
        content = content,
    )
}
