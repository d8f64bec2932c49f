package com.calrivik.games.hub

import android.app.Application
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.calrivik.games.hub.data.GamesHubRepository
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.AndroidKeyStoreStub
import stubs.StandInGame
import java.io.File

/**
 * Not a test: the start. A stand-in game reports through the provider, MainActivity starts under
 * Robolectric, the texts on screen are printed and a screenshot goes to target/screenshots/tour.png.
 * mvn -q test -Dtest=AppTour -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppTour {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = GamesHubRepository.reset()

    @Test fun tour() {
        AndroidKeyStoreStub.install()
        StandInGame(ApplicationProvider.getApplicationContext<Application>().contentResolver).playOnce()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            println("=== on screen ===\n" + compose.onRoot().printToString(maxDepth = 40))
            scenario.onActivity { activity ->
                val bmp = activity.window.decorView.drawToBitmap()
                val out = File("target/screenshots/tour.png").apply { parentFile.mkdirs() }
                out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("=== screenshot ${bmp.width}x${bmp.height} -> ${out.absolutePath}")
            }
        }
    }
}
