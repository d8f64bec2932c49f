/*
 * Draws one of several small UI blocks chosen by kind, all reading and writing a single shared
 * MutableState. The backup password card uses kinds 0, 4 and 5, and the two search bars use kinds
 * 1 and 2. Text edits go back into state through StateCallback, whose kinds 0, 7 and 9 each store
 * the text as it comes. Each handler is wrapped in remember, so the same callback object is kept
 * across recompositions.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.calrivik.games.hub.ui.screens.profileTextButtonContent

/**
 * Small composable blocks that share one state. kind selects the block, and state must hold the
 * type that block reads: String for kinds 1, 2 and the default, a PasswordDialogAction for kind 4.
 */
class StateComposable(
    private val state: MutableState<Any?>,
    private val kind: Byte
){
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                // Sets state to null. In the backup card that state is the pending action, so
                // pressing this closes the card.
                TextButton(
                    onClick = remember { { state.value = null } },
                    content = dismissButtonContent
                )
                return
            }
            1 -> {
                // Kind 1 has no placeholder. Kind 2 below is the same bar, with the search-games
                // placeholder and StateCallback kind 9 in place of 7.
                com.calrivik.library.ui.CommonSearchBar(
                    query = state.value as String,
                    onQueryChange = remember { StateCallback(state, 7) } as (String) -> Unit,
                    paddingValues = PaddingValues(0.dp)
                )
                return
            }
            2 -> {
                com.calrivik.library.ui.CommonSearchBar(
                    query = state.value as String,
                    onQueryChange = remember { StateCallback(state, 9) } as (String) -> Unit,
                    paddingValues = PaddingValues(0.dp),
                    placeholder = androidx.compose.ui.res.stringResource(
                        com.calrivik.games.hub.R.string.search_games
                    )
                )
                return
            }
            3 -> {
                // Arguments are positional: modifier, shape, colours and padding are null so
                // Material's defaults apply, and dense is false. A press sets state to false.
                com.calrivik.library.ui.TextButton(
                    remember { { state.value = false } },
                    null,
                    false,
                    null,
                    null,
                    null,
                    profileTextButtonContent
                )
                return
            }
            4 -> {
                // Any value other than EXPORT, including null, gives the import title.
                androidx.compose.material3.Text(
                    text = androidx.compose.ui.res.stringResource(
                        id = when (state.value) {
                            PasswordDialogAction.EXPORT -> com.calrivik.games.hub.R.string.backup_dialog_title_export
                            else -> com.calrivik.games.hub.R.string.backup_dialog_title_import
                        }
                    )
                )
                return
            }
            else -> {
                // Also reached by negative kinds and by any kind above 5.
                androidx.compose.foundation.layout.Column(
                    modifier = androidx.compose.ui.Modifier,
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {
                    androidx.compose.material3.Text(
                        text = androidx.compose.ui.res.stringResource(id = com.calrivik.games.hub.R.string.backup_password_prompt),
                        modifier = androidx.compose.ui.Modifier
                    )
                    // A masked single-line field; each keystroke replaces state with the full new
                    // text.
                    androidx.compose.material3.TextField(
                        value = state.value as String,
                        onValueChange = remember { StateCallback(state, 0) } as (String) -> Unit,
                        isError = false,
                        visualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation(),
                        keyboardActions = androidx.compose.foundation.text.KeyboardActions.Default,
                        singleLine = true
                    )
                }
                return
            }
        }
    }

}
