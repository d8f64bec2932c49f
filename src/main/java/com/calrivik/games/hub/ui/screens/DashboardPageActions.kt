/*
 * Adapts four navigation callbacks to DashboardActions, so each open request goes unchanged to the
 * matching lambda given at construction. The context is only held and exposed.
 */
package com.calrivik.games.hub.ui.screens

import android.content.Context
import com.calrivik.games.hub.util.DashboardActions

class DashboardPageActions(
    private val onGameClick: (packageName: String) -> Unit,
    private val onProfileClick: () -> Unit,
    private val onActivityClick: () -> Unit,
    private val onGamesClick: () -> Unit,
    val context: Context
) : DashboardActions {
    /**
     * The package name reaches onGameClick without any check.
     */
    override fun openGame(packageName: String) = onGameClick(packageName)
    override fun openProfile() = onProfileClick()
    override fun openActivity() = onActivityClick()
    override fun openGamesList() = onGamesClick()

}
