/*
 * Turns content-provider URIs into cursors and runs the export or import confirmed in the password
 * dialog. query maps the URI to a match code and reads game and achievement ids from the path
 * segments. It fetches rows through the provider's repository or its database DAOs, then passes
 * them to the provider's cursor builders. runBackup takes the pending URI for the chosen action,
 * runs the library export or import on the IO dispatcher, and then clears that pending value.
 */
package com.calrivik.games.hub

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableState

import com.calrivik.games.hub.data.GamesHubRepository
import com.calrivik.games.hub.provider.GamesHubProvider
import com.calrivik.library.ui.PasswordDialogAction
import com.calrivik.library.ui.runExport
import com.calrivik.library.ui.runImport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** The suspending work behind the provider's query and the backup's password confirm. */
class HubTasks {

    /**
     * Any exception but a cancellation is logged and turned into a null cursor. An unmatched code also yields null.
     */
    suspend fun query(provider: GamesHubProvider, uri: Uri): android.database.Cursor? {
        val repo = provider.repo
        val db = repo.db
        try {
            // Most codes take the game id from path segment 1. Code 21 reads the achievement id
            // from segment 2 and code 12 from segment 3; for segments [x, g1, y, a7], code 12 uses
            // g1 and a7. A missing segment makes the method return null at once.
            return when (GamesHubProvider.uriMatcher.match(uri)) {
                1 -> {
                    val games = db.gameDao().getAll()
                    provider.cursorFromGames(games)
                }
                2 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val game = db.gameDao().getById(gid)
                    // A found row becomes a one-item list and a miss becomes an empty list, so an
                    // unknown id gives an empty cursor rather than null.
                    provider.cursorFromGames(if (game != null) listOf(game) else emptyList())
                }
                10 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    // first() takes only the flow's first emission as a one-off snapshot instead
                    // of collecting it.
                    val achs = repo.flowDefsByGame(gid).first()
                    provider.cursorFromAchievementDefs(achs)
                }
                11 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val progress = repo.flowProgressByGame(gid).first()
                    provider.cursorFromProgress(progress)
                }
                12 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val achievementId = uri.pathSegments.getOrNull(3) ?: return null
                    val progress = repo.getProgress(gid, achievementId)
                    provider.cursorFromProgress(if (progress != null) listOf(progress) else emptyList())
                }
                20 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val achievements = repo.flowDefsByGame(gid).first()
                    val progress = repo.flowProgressByGame(gid).first()
                    // Progress is keyed by achievementId, and a later row with the same id
                    // replaces an earlier one. A definition with no progress row finds no entry in
                    // the map.
                    val progressById = progress.associateBy { it.achievementId }
                    provider.cursorFromLegacyAchievements(achievements, progressById)
                }
                21 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val achievementId = uri.pathSegments.getOrNull(2) ?: return null
                    val def = repo.getAchievementDef(gid, achievementId)
                    val progress = repo.getProgress(gid, achievementId)
                    // Either the definition or the progress may be null here, and both are passed
                    // on unchanged.
                    provider.cursorFromLegacyAchievementItem(def, progress)
                }
                60 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val streak = db.streakDao().get(gid)
                    provider.cursorFromStreaks(if (streak != null) listOf(streak) else emptyList())
                }
                else -> null
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown before the general catch so that a cancelled coroutine
            // stops instead of being logged and turned into null.
            throw e
        } catch (e: Exception) {
            Log.e("GamesHubProvider", "query failed $uri", e)
            return null
        }
    }

    suspend fun runBackup(state: MutableState<Uri?>, repository: GamesHubRepository, context: Context, exportState: MutableState<Uri?>, password: PasswordDialogAction?, passwordValue: String, dbConfigs: List<Pair<String, String>>) {
        when (password) {
            // With no pending action, nothing runs.
            null -> return
            PasswordDialogAction.EXPORT -> {
                val uri = state.value ?: return
                withContext(Dispatchers.IO) { runExport(context, repository, uri, passwordValue, dbConfigs) }
                // The pending URI is cleared only after the export returns normally, so it stays
                // set if runExport throws.
                state.value = null
            }
            PasswordDialogAction.IMPORT -> {
                val uri = exportState.value ?: return
                withContext(Dispatchers.IO) { runImport(context, repository, uri, passwordValue, dbConfigs) }
                // As with export, exportState stays set if runImport throws.
                exportState.value = null
            }
        }
    }
}
