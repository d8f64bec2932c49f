/*
 * Handles confirming the backup password. It reads the typed password and the pending export or
 * import action, then clears that action. It then starts runBackup in the given coroutine scope
 * with both URI holders and the database configs.
 */
package com.calrivik.library.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class BackupPasswordConfirm(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val passwordState: MutableState<String>,
    private val actionState: MutableState<PasswordDialogAction?>,
    private val exportUri: MutableState<android.net.Uri?>,
    private val context: android.content.Context,
    private val repository: com.calrivik.games.hub.data.GamesHubRepository,
    private val importUri: MutableState<android.net.Uri?>,
    private val dbConfigs: List<Pair<String, String>>
) : () -> Unit {
    override fun invoke() {
        val passwordValue = passwordState.value
        val actionValue = actionState.value
        // Both values are read before this reset, so the coroutine still gets the action after the
        // shared state has gone to null.
        actionState.value = null
        // The pending action runs with the entered password; the file work goes to the IO dispatcher.
        scope.launch {
            // The URI holders are passed as MutableState objects rather than as their current
            // values.
            com.calrivik.games.hub.HubTasks().runBackup(
                exportUri,
                repository,
                context,
                importUri,
                actionValue,
                passwordValue,
                dbConfigs
            )
        }
    }
}
