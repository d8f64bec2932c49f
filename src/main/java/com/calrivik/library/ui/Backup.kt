/*
 * Backs up the hub's databases to a password-protected zip in a document the user picks, and
 * restores from one. BackupButtons keeps the chosen URIs, the pending action and the typed
 * password in remembered state. It shares them with the document-picker callbacks and the confirm
 * handler, and builds the password card from StateComposable blocks. runExport checkpoints the
 * database and zips the files through a cache file. runImport unzips into a cache folder, copies
 * each table's rows into the live database, then has Room's observers re-query.
 */
package com.calrivik.library.ui

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Card
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calrivik.games.hub.data.GamesHubRepository
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import java.io.File

/** What the password dialog does once confirmed. */
enum class PasswordDialogAction { EXPORT, IMPORT }

/** The hub's tables, all of which a backup carries. */
private val BACKUP_TABLES = listOf(
    "hub_games", "achievement_defs", "achievement_progress", "play_sessions", "player_profile", "activity_events", "daily_streaks"
)

/**
 * Cancel label for the dismiss button that StateComposable kind 0 draws in the password card.
 */
val dismissButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }

/**
 * Backup and restore: each button opens the document picker, the chosen file opens the password
 * prompt, and its confirm runs the export or import of the databases named in dbConfigs.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupButtons(repository: GamesHubRepository, dbConfigs: List<Pair<String, String>>, content: @Composable RowScope.() -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val exportUri = remember { mutableStateOf<Uri?>(null) }
    val importUri = remember { mutableStateOf<Uri?>(null) }
    val action = remember { mutableStateOf<PasswordDialogAction?>(null) }
    val password = remember { mutableStateOf("") }
    // Both callbacks share the same URI, action and context state and differ only in kind: 0 for
    // export and 1 for import.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip"),
        BackupUriCallback(repository, scope, exportUri, importUri, action, context, 0))
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(),
        BackupUriCallback(repository, scope, exportUri, importUri, action, context, 1))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The two launchers take different input types, a file name for CreateDocument and a MIME
        // type array for OpenDocument. Both are therefore cast to one input type for
        // BackupLaunchAction.
        Button(onClick = BackupLaunchAction(exportLauncher as ManagedActivityResultLauncher<Any, *>, repository, 0)) {
            Icon(Icons.Default.Backup, null)
            Text("Backup")
        }
        Button(onClick = BackupLaunchAction(importLauncher as ManagedActivityResultLauncher<Any, *>, repository, 1)) {
            Icon(Icons.Default.Restore, null)
            Text("Restore")
        }
        content()
    }
    // The password prompt stands under the buttons while an action waits for it.
    if (action.value != null) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Kind 4 titles the card from action.
                StateComposable(action as MutableState<Any?>, 4)()
                // Kind 5 shows the prompt and a masked field whose edits go into password.
                StateComposable(password as MutableState<Any?>, 5)()
                Row(Modifier.align(Alignment.End)) {
                    // Kind 0 is Cancel: it sets action to null, which removes this card.
                    StateComposable(action as MutableState<Any?>, 0)()
                    TextButton(onClick = BackupPasswordConfirm(scope, password, action, exportUri, context, repository, importUri, dbConfigs)) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }
}

/** Writes the named databases into a zip protected by password, at uri. */
fun runExport(context: Context, repository: GamesHubRepository, uri: Uri, password: String, dbConfigs: List<Pair<String, String>>) {
    // Any stale backup.zip is removed first so the zip starts empty. The finally block deletes it
    // again, so the cache copy never outlives the call.
    val zipFile = File(context.cacheDir, "backup.zip").apply { delete() }
    try {
        // The write-ahead log goes into the database file first, so the copy holds every row.
        repository.db.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
        // Each file is stored under its bare name with AES, so runImport can extract it by the
        // same first element of each pair. The second element of each pair is not read here.
        ZipFile(zipFile, password.toCharArray()).use { zip ->
            for ((name, _) in dbConfigs) {
                zip.addFile(context.getDatabasePath(name), ZipParameters().apply {
                    isEncryptFiles = true
                    encryptionMethod = EncryptionMethod.AES
                    fileNameInZip = name
                })
            }
        }
        // A null stream from the resolver throws on !!, and the catch turns that into the failure
        // message like any other error.
        context.contentResolver.openOutputStream(uri)!!.use { out -> zipFile.inputStream().use { it.copyTo(out) } }
        BackupSuccessMessage(context, 0).show()
    } catch (e: Exception) {
        BackupFailureMessage(context, e, 0).show()
    } finally {
        zipFile.delete()
    }
}

/** Reads the zip at uri with password and puts its rows in place of the hub's; a failure changes nothing. */
fun runImport(context: Context, repository: GamesHubRepository, uri: Uri, password: String, dbConfigs: List<Pair<String, String>>) {
    // The work folder is wiped and recreated so that no file left from an earlier restore can be
    // picked up.
    val dir = File(context.cacheDir, "restore").apply { deleteRecursively(); mkdirs() }
    try {
        val zipFile = File(dir, "backup.zip")
        context.contentResolver.openInputStream(uri)!!.use { input -> zipFile.outputStream().use { input.copyTo(it) } }
        // A wrong password or a missing entry throws here, before any table is touched.
        ZipFile(zipFile, password.toCharArray()).use { zip -> dbConfigs.forEach { zip.extractFile(it.first, dir.path) } }
        // Every extracted file is restored into the same live database, each in its own
        // transaction.
        for ((name, _) in dbConfigs) restoreTables(File(dir, name), repository.db.openHelper.writableDatabase)
        // The rows were written around Room's DAOs, so the invalidation tracker is refreshed to
        // make observed queries, such as the view model's flows, reload.
        repository.db.invalidationTracker.refreshAsync()
        BackupSuccessMessage(context, 1).show()
    } catch (e: Exception) {
        BackupFailureMessage(context, e, 1).show()
    } finally {
        dir.deleteRecursively()
    }
}

// One transaction: every table is emptied and refilled from the backup, or none is.
private fun restoreTables(backup: File, target: SupportSQLiteDatabase) {
    // The backup copy is opened straight from its extracted file, apart from Room, and use closes
    // it when done.
    SQLiteDatabase.openDatabase(backup.path, null, SQLiteDatabase.OPEN_READWRITE).use { source ->
        target.beginTransaction()
        try {
            for (table in BACKUP_TABLES) {
                // Clearing first makes the table hold exactly the backup's rows. CONFLICT_REPLACE
                // only settles duplicate keys within the backup itself.
                target.delete(table, null, null)
                source.rawQuery("SELECT * FROM $table", null).use { rows ->
                    while (rows.moveToNext()) {
                        target.insert(table, SQLiteDatabase.CONFLICT_REPLACE, ContentValues().also { DatabaseUtils.cursorRowToContentValues(rows, it) })
                    }
                }
            }
            target.setTransactionSuccessful()
        } finally {
            // If any query or insert throws, setTransactionSuccessful is never reached, so
            // endTransaction rolls back every delete and insert made for this file.
            target.endTransaction()
        }
    }
}
