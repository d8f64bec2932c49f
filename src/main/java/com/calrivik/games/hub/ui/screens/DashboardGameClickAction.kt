/*
 * Click handler for a dashboard game card: kind 0 calls actions.openGame with the game's id, and
 * any other kind launches the game through the actions' context.
 */
package com.calrivik.games.hub.ui.screens

import com.calrivik.games.hub.data.entities.HubGameEntity

internal class DashboardGameClickAction(
    private val actions: DashboardPageActions,
    private val game: HubGameEntity,
    private val kind: Byte
) : () -> Unit {
    override fun invoke() {
        if (kind == 0.toByte()) actions.openGame(game.gameId) else launchGame(actions.context, game)
    }
}
