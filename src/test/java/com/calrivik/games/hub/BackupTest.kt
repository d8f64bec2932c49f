package com.calrivik.games.hub

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.calrivik.library.util.AppMessages
import com.calrivik.library.util.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class BackupTest : HubUiTestBase() {
    private val backupFile by lazy { Uri.fromFile(File(app.filesDir, "picked.zip")) }

    private fun openSettings() = compose.onNodeWithContentDescription("Settings").performClick()

    /** Taps the button, answers the document picker with file as the host would, types the password, masked. */
    private fun runWithPassword(button: String, password: String, file: Uri = backupFile) {
        click(button)
        scenario.onActivity { activity ->
            val shadow = shadowOf(activity)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        }
        compose.onNode(hasSetTextAction()).performTextReplacement(password)
        compose.onNodeWithText(password).assertDoesNotExist()
        click("OK")
    }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test fun backupThenClearThenRestoreBringsTheGameBack() {
        launch()
        game().playOnce()
        openSettings()
        runWithPassword("Backup", "s3cret")
        waitFor("Backup saved")
        click("Clear cache")
        compose.onAllNodesWithText("Clear")[0].performClick()
        back()
        tab("Games")
        waitFor("No games registered yet.\nPlay a game to see it here.")

        tab("Dashboard")
        openSettings()
        runWithPassword("Restore", "s3cret")
        waitFor("Backup restored")
        back()
        tab("Games")
        waitFor("Star Miner")
    }

    @Test fun wrongPasswordOrAFileThatIsNoBackupFailsAndChangesNothing() {
        launch()
        game().playOnce()
        openSettings()
        runWithPassword("Backup", "s3cret")
        waitFor("Backup saved")

        runWithPassword("Restore", "wrong")
        waitFor("Restore failed:", substring = true)
        AppMessages.current.value = null
        val notZip = File(app.filesDir, "notes.txt").apply { writeText("not a backup") }
        runWithPassword("Restore", "s3cret", Uri.fromFile(notZip))
        waitFor("Restore failed:", substring = true)
        back()
        tab("Games")
        waitFor("Star Miner")
    }

    @Test fun passphraseIsMadeOnceAndReadBackTheSame() {
        stubs.AndroidKeyStoreStub.install()
        val first = DatabaseHelper(app).let { it.decryptPassphrase(it.getCipherForDecryption()) }
        val second = DatabaseHelper(app).let { it.decryptPassphrase(it.getCipherForDecryption()) }
        assertTrue(first.isNotEmpty())
        assertEquals(first, second)
    }
}
