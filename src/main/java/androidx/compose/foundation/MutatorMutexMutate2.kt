package androidx.compose.foundation

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelLazy

import com.calrivik.games.hub.data.GamesHubDatabase
import com.calrivik.games.hub.provider.GamesHubProvider
import com.calrivik.library.ui.PasswordDialogAction
import com.calrivik.library.ui.runExport
import com.calrivik.library.ui.runImport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class MutatorMutexMutate2 {

    /**
     * Runs block while holding the mutex lock, and returns block's result or rethrows its
     * exception.
     */
    suspend fun mutatePriority(scope: CoroutineScope, priority: MutatePriority, mutex: MutatorMutex, block: suspend () -> Any?): Any? {
        // Throws NullPointerException if the scope's context has no Job.
        val mutator = MutatorMutex.Mutator(priority, scope.coroutineContext.get(Job.Key)!!)
        // Registers this mutator before waiting on the lock, so the priority check happens before
        // the wait rather than after it.
        mutex.tryMutateOrCancel(mutator)
        val innerMutex = mutex.mutex
        innerMutex.lock()
        try {
            try {
                return block()
            } finally {
                // Clear the current mutator only while it is still this one
                while (!mutex.currentMutator.compareAndSet(
                        mutator,
                        null
                    ) && mutex.currentMutator.get() === mutator
                );
            }
        } finally {
            // Runs even when block throws, and only after the current-mutator slot has been
            // cleared.
            innerMutex.unlock()
        }
    }

    /**
     * The observer is registered before the loop and always unregistered in finally, including
     * when collection is cancelled.
     */
    suspend fun resolveAnimationScale(resolver: ContentResolver, uri: Uri, observer: android.database.ContentObserver, flow: BufferedChannel<*>, context: Context, collector: FlowCollector<Float>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Each signal from the channel re-reads the current animator scale
            for (u in flow) {
                // Falls back to 1.0f when the setting is absent. The channel value itself is
                // ignored.
                val float = Settings.Global.getFloat(
                    context.getContentResolver(),
                    "animator_duration_scale",
                    1.0f
                )
                collector.emit(float)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    /**
     * Any exception is logged and turned into a null cursor. An unmatched code also yields null.
     */
    suspend fun query(provider: GamesHubProvider, uri: Uri): android.database.Cursor? {
        val repo = provider.repo
        val db = repo.db as GamesHubDatabase
        try {
            val matches = GamesHubProvider.uriMatcher.match(uri)
            return when (matches) {
                1 -> {
                    val games = db.gameDao().getAll()
                    provider.cursorFromGames(games)
                }
                2 -> {
                    // The game id is path segment 1. A missing segment yields null rather than an
                    // empty cursor.
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val game = db.gameDao().getById(gid)
                    provider.cursorFromGames(if (game != null) listOf(game) else emptyList())
                }
                10 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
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
                    // Here the achievement id is path segment 3, while code 21 reads it from
                    // segment 2.
                    val achievementId = uri.pathSegments.getOrNull(3) ?: return null
                    val a = repo.getProgress(gid, achievementId)
                    provider.cursorFromProgress(if (a != null) listOf(a) else emptyList())
                }
                20 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val achievements = repo.flowDefsByGame(gid).first()
                    val progress = repo.flowProgressByGame(gid).first()
                    // If several progress rows share an achievementId, associateBy keeps the last
                    // one.
                    val progressById = progress.associateBy { it.achievementId }
                    provider.cursorFromLegacyAchievements(achievements, progressById)
                }
                21 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val achievementId = uri.pathSegments.getOrNull(2) ?: return null
                    val a = repo.getAchievementDef(gid, achievementId)
                    val progress = repo.getProgress(gid, achievementId)
                    provider.cursorFromLegacyAchievementItem(a, progress)
                }
                60 -> {
                    val gid = uri.pathSegments.getOrNull(1) ?: return null
                    val streak = (repo.db as GamesHubDatabase).streakDao().getByGame(gid)
                    provider.cursorFromStreaks(if (streak != null) listOf(streak) else emptyList())
                }
                else -> null
            }
        } catch (e: Exception) {
            Log.e("GamesHubProvider", "query failed $uri", e)
            return null
        }
    }

    /**
     * A null action does nothing. Each uri is cleared only after its run returns, so it stays set
     * if the run throws.
     */
    suspend fun runBackup(state: MutableState<Uri?>, repository: ViewModelLazy<*>, context: Context, exportState: MutableState<Uri?>, password: PasswordDialogAction?) {
        when (password) {
            null -> return
            PasswordDialogAction.EXPORT -> {
                val uri = state.value ?: return
                runExport(context, repository, uri)
                state.value = null
            }
            PasswordDialogAction.IMPORT -> {
                val uri = exportState.value ?: return
                runImport(context, repository, uri)
                exportState.value = null
            }
        }
    }
}
