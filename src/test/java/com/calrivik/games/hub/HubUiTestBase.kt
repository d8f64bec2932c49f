/*
 * Base class for Robolectric UI tests of MainActivity on a fixed 411×891dp screen with native
 * graphics. A test builds StandInGame objects on the app's ContentResolver, then calls launch to
 * start the activity. The empty Compose rule then attaches to whatever activity the scenario
 * opens, and the helpers wait for, read and click nodes by text. tearDown closes the scenario only
 * if launch ran, then resets GamesHubRepository and clears AppMessages.
 */
package com.calrivik.games.hub

import android.app.Application
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.calrivik.games.hub.data.GamesHubRepository
import com.calrivik.library.util.AppMessages
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.AndroidKeyStoreStub
import stubs.StandInGame

/** MainActivity as the player starts it, with games reporting through the provider. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
abstract class HubUiTestBase {
    @get:Rule val compose = createEmptyComposeRule()
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected lateinit var scenario: ActivityScenario<MainActivity>

    protected fun game(id: String = "star-miner", name: String = "Star Miner") = StandInGame(app.contentResolver, id, name)

    protected fun launch() {
        // The keystore provider is registered before the activity starts, so it is in place
        // whenever the activity first asks for it; install adds it only once per process.
        AndroidKeyStoreStub.install()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After fun tearDown() {
        if (::scenario.isInitialized) scenario.close()
        GamesHubRepository.reset()
        AppMessages.current.value = null
    }

    protected fun waitFor(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        // Polls for up to ten seconds; taking index 0 of all matches means a text shown twice does
        // not fail the lookup the way onNodeWithText would.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodesWithText(text, substring)[0]
    }

    protected fun waitGone(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    protected fun click(text: String) = waitFor(text).performClick()

    /** A bottom-bar tab: the bar is drawn last, under any label that the screen repeats. */
    protected fun tab(name: String) = compose.onAllNodesWithText(name).onLast().performClick()

    /** The texts as they stand on screen, top to bottom. */
    protected fun order(vararg texts: String): List<String> =
        texts.sortedBy { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
}
