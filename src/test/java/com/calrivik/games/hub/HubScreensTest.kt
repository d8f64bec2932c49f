package com.calrivik.games.hub

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test

class HubScreensTest : HubUiTestBase() {
    private fun threeGames(now: Long = System.currentTimeMillis()) {
        game("alpha", "Alpha Quest").apply {
            register(); startSession("a", now - 3_000_000); endSession("a", now - 3_000_000, now - 600_000)
            defineAchievement("x", "Alpha One", xp = 10); reportProgress("x", 1, unlocked = true)
        }
        game("beta", "beta Blocks").apply {
            register(); startSession("b", now - 1_000); endSession("b", now - 1_000, now)
            defineAchievement("x", "Beta One", xp = 10); defineAchievement("y", "Beta Two", xp = 10)
            reportProgress("x", 1, unlocked = true); reportProgress("y", 1, unlocked = true)
        }
        game("gamma", "Gamma Run").register()
    }

    @Test fun dashboardShowsWhatAGameReported() {
        game().playOnce()
        launch()
        waitFor("Continue playing")
        waitFor("Star Miner")
        waitFor("First Ore")
        compose.onNodeWithText("Star Miner registered").assertExists()
        compose.onNodeWithText("3 day streak").assertExists()
        compose.onNodeWithText("1/3").assertExists()
        compose.onAllNodesWithText("25m")[0].assertExists()
        compose.onNodeWithText("50 XP · 50/100 to level 2").assertExists()

        game("late", "Late Comer").register() // a write while the hub is open shows without a restart
        waitFor("Late Comer registered")
    }

    @Test fun dashboardWithoutActivityShowsThePlaceholder() {
        launch()
        waitFor("No activity yet. Start playing games to see it here.").assertIsDisplayed()
    }

    @Test fun gamesListSearchesAndSorts() {
        launch()
        threeGames()
        tab("Games")
        waitFor("Gamma Run")
        assertEquals(listOf("beta Blocks", "Alpha Quest", "Gamma Run"), order("Alpha Quest", "beta Blocks", "Gamma Run"))

        val sortMenu = compose.onNode(hasClickAction() and !hasText("", substring = true) and !hasSetTextAction())
        fun sortBy(label: String) { sortMenu.performClick(); click(label) }
        sortBy("Most played")
        assertEquals(listOf("Alpha Quest", "beta Blocks", "Gamma Run"), order("Alpha Quest", "beta Blocks", "Gamma Run"))
        sortBy("Name")
        assertEquals(listOf("Alpha Quest", "beta Blocks", "Gamma Run"), order("beta Blocks", "Gamma Run", "Alpha Quest"))
        sortBy("Completion")
        assertEquals(listOf("beta Blocks", "Alpha Quest", "Gamma Run"), order("Alpha Quest", "beta Blocks", "Gamma Run"))

        compose.onNode(hasSetTextAction()).performTextInput("run")
        waitGone("Alpha Quest")
        compose.onNodeWithText("Gamma Run").assertExists()
        compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
        waitFor("No matching games")
    }

    @Test fun gamesListWithNoGamesSaysSo() {
        launch()
        tab("Games")
        waitFor("No games registered yet.\nPlay a game to see it here.")
    }

    @Test fun gameDetailShowsSessionsStreakAchievementsAndActivity() {
        game().playOnce()
        launch()
        click("Star Miner")
        waitFor("Achievements (1/3)")
        compose.onNodeWithText("1 sessions").assertExists()
        compose.onNodeWithText("3 day streak").assertExists()
        compose.onNodeWithText("40 / 100").assertExists()
        compose.onNodeWithText("Not installed").assertExists()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Recent sessions"))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Star Miner registered"))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Continue playing")
    }

    @Test fun unknownGameShowsGameNotFound() {
        // A game that reports an unlock without registering has no row to show.
        game("ghost", "Ghost").apply { defineAchievement("boo", "Boo", xp = 5); reportProgress("boo", 1, unlocked = true) }
        launch()
        click("Boo")
        waitFor("Game not found")
    }

    @Test fun levelTitleAndXpFollowTheUnlockedXp() {
        game().apply {
            register()
            defineAchievement("a", "A", xp = 150); defineAchievement("b", "B", xp = 100); defineAchievement("c", "C", xp = 1000)
            reportProgress("a", 1, unlocked = true); reportProgress("b", 1, unlocked = true)
        }
        launch()
        waitFor("Level 3")
        compose.onNodeWithText("Adventurer").assertExists()
        compose.onNodeWithText("250 XP · 50/100 to level 4").assertExists()
    }

    @Test fun achievementsFilterByTextStatusAndGame() {
        launch()
        threeGames()
        game("gamma", "Gamma Run").defineAchievement("z", "Gamma Locked", xp = 5)
        tab("Achievements")
        waitFor("Achievements (4)")
        click("Locked")
        waitFor("Achievements (1)")
        compose.onNodeWithText("Gamma Locked").assertExists()
        click("All")
        click("beta")
        waitFor("Achievements (2)")
        click("All games")
        compose.onNode(hasSetTextAction()).performTextInput("one")
        waitFor("Achievements (2)")
        compose.onNodeWithText("Alpha One").assertExists()
        compose.onNodeWithText("Beta One").assertExists()
    }

    @Test fun activityFeedListsEveryEventNewestFirstAndOpensTheGame() {
        game().playOnce()
        launch()
        waitFor("First Ore")
        compose.onAllNodesWithText("See all")[1].performClick()
        waitFor("Activity")
        assertEquals(listOf("First Ore", "Star Miner registered"), order("Star Miner registered", "First Ore"))
        click("First Ore")
        waitFor("Achievements (1/3)")
    }

    @Test fun profileEditIsSavedAndShownOnTheDashboard() {
        launch()
        tab("Profile")
        click("Edit profile")
        compose.onNode(hasSetTextAction()).performTextReplacement("Nova")
        click("🚀")
        click("OK")
        waitFor("Nova")
        compose.onNodeWithText("🚀").assertExists()
        tab("Dashboard")
        waitFor("Nova")
    }

    @Test fun clearCacheEmptiesTheHubOnlyWhenConfirmed() {
        game().playOnce()
        launch()
        compose.onNodeWithContentDescription("Settings").performClick()
        click("Clear cache")
        click("Cancel")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tab("Games")
        waitFor("Star Miner")

        tab("Dashboard")
        compose.onNodeWithContentDescription("Settings").performClick()
        click("Clear cache")
        compose.onAllNodesWithText("Clear")[0].performClick()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tab("Games")
        waitFor("No games registered yet.\nPlay a game to see it here.")
    }

    @Test fun installedGamesGetPlayWhichLaunchesThem() {
        val pkg = "com.example.starminer"
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = pkg })
            addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
        }
        game().playOnce()
        launch()
        click("Play")
        scenario.onActivity { assertEquals(pkg, shadowOf(it).nextStartedActivity.component?.packageName) }
        tab("Games")
        waitFor("Play")
        game("other", "Other").register(packageName = "com.example.absent")
        waitFor("Other")
        assertEquals(1, compose.onAllNodesWithText("Play").fetchSemanticsNodes().size)
    }
}
