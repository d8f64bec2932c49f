/*
 * Adapts one untyped delegate object to several unrelated Jetpack callback and driver interfaces,
 * so one class can serve as a profile-install diagnostics sink, a SQLite driver, a SQL query, a
 * window-info source, a Region setter or an emoji load-state source. Each constructor fills the
 * shared delegate field. Each interface method then casts that field to the one type it needs, so
 * only the members that match the constructed delegate can be called. The other members throw
 * ClassCastException.
 */
package androidx.lifecycle

import android.graphics.Region
import android.util.Log
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.platform.ImmutableBool
import androidx.compose.ui.unit.IntRect
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.emoji2.text.EmojiCompat
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.sqlite.driver.SupportSQLiteStatement
import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlowImpl
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReadWriteLock

class WeakReference : ProfileInstaller.DiagnosticsCallback, SQLiteDriver, SupportSQLiteQuery, WindowInfoTracker {
    /**
     * Shared by every member; its runtime type decides which interface methods can work on this
     * instance.
     */
    @JvmField
    var `delegate`: Any? = null

    constructor(`delegate`: Any?) {
        this.delegate = `delegate`
    }

    constructor(`delegate`: SupportSQLiteOpenHelper) {
        this.delegate = `delegate`
    }

    constructor()

    /**
     * The byte picks which fresh delegate to build; any value other than 3 or 6 falls through to a
     * Compose boolean state starting at false.
     */
    constructor(type: Byte) {
        when (type.toInt()) {
            3 -> {
                `delegate` = Region()
            }

            6 -> {
                `delegate` = CopyOnWriteArrayList<Any>()
                HashMap<Any, Any>()
            }

            else -> {
                `delegate` = mutableStateOf(false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun setCallback(view: View, callback: WindowInsetsAnimationCompat.Callback?) {
            // A null callback passes null on, which clears any callback already installed on the
            // view.
            val androidCallback = if (callback != null) WindowInsetsAnimationCompat.Impl30.ProxyCallback(callback) else null
            view.setWindowInsetsAnimationCallback(androidCallback)
        }
    }

    /**
     * Declared Nothing because collecting a StateFlow never completes normally; it only ends by
     * cancellation or exception.
     */
    suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        (`delegate` as StateFlowImpl<*>).collect(collector)
    }

    public fun getFontLoadState(): State<Boolean> {
        val emojiInstance = EmojiCompat.get()
        // Fast path: when the load state equals 1, a constant true state is returned and no
        // callback is registered.
        if (emojiInstance.loadState == 1) {
            return ImmutableBool(true)
        }

        val state = mutableStateOf(false)
        val initCallback = object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                state.value = true
            }
        }

        // The write lock makes reading mLoadState and registering the callback one step, so a load
        // that ends between the two cannot drop the callback.
        val lock = (emojiInstance.mInitLock as ReadWriteLock).writeLock()
        lock.lock()
        try {
            if (emojiInstance.mLoadState == 1 || emojiInstance.mLoadState == 2) {
                // When loading has already ended, the callback is posted to the main handler and
                // runs later rather than inline under the lock.
                emojiInstance.mMainHandler.post(
                    EmojiCompat.ListenerDispatcher(listOf(initCallback), emojiInstance.mLoadState, null),
                )
            } else {
                emojiInstance.mInitCallbacks += initCallback
            }
        } finally {
            (emojiInstance.mInitLock as ReadWriteLock).writeLock().unlock()
        }

        // Starts false and flips to true only when onInitialized runs on the registered callback.
        return state
    }

    public override fun hasConnectionPool(): Boolean = true

    public override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The delegate must be a ProfileInstallReceiver, because the code is forwarded to it after
     * logging.
     */
    public override fun onResultReceived(code: Int, data: Any?) {
        val mapped = when (code) {
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            else -> ""
        }
        // Codes 6, 7 and 8 log as errors with data cast to Throwable; other codes log at debug
        // level, and unknown codes log an empty message.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", mapped, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", mapped)
        }

        (`delegate` as ProfileInstallReceiver).setResultCode(code)
    }

    public override fun getSql(): String = (`delegate` as SupportSQLiteStatement.RowSQLiteStatement).sql

    public override fun bindTo(program: SupportSQLiteProgram) {
        val stmt = `delegate` as SupportSQLiteStatement.RowSQLiteStatement
        // Index 0 is never bound. Each later slot binds at its own 1-based parameter index, and
        // type codes outside 1 to 5 are skipped. A null string or blob in a slot of type 3 or 4
        // throws.
        for (index in 1 until stmt.bindingTypes.size) {
            when (stmt.bindingTypes[index]) {
                1 -> program.bindLong(index, stmt.longBindings[index])
                2 -> program.bindDouble(index, stmt.doubleBindings[index])
                3 -> program.bindString(index, stmt.stringBindings[index]!!)
                4 -> program.bindBlob(index, stmt.blobBindings[index]!!)
                5 -> program.bindNull(index)
            }
        }
    }

    public override fun open(fileName: String): SQLiteConnection {
        val helper = `delegate` as SupportSQLiteOpenHelper
        val databaseName = helper.databaseName
        if (databaseName == null) {
            require(fileName == ":memory:") {
                "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested."
            }
        } else {
            // A name matches either in full or by its last path segment: "/data/db/app.db" accepts
            // "app.db".
            require(databaseName == fileName || databaseName.substringAfterLast('/') == fileName.substringAfterLast('/')) {
                "This driver is configured to open a database named '${helper.databaseName}' but '$fileName' was requested."
            }
        }
        // Every accepted open wraps the helper's writable database.
        return SupportSQLiteConnection(helper.writableDatabase)
    }

    public fun `set`(rect: IntRect) {
        (`delegate` as Region).set(rect.left, rect.top, rect.right, rect.bottom)
    }
}
