/*
 * Describes one bottom bar entry: its label, destination route and composable icon.
 */
package com.calrivik.library.util

import androidx.compose.runtime.Composable
import com.calrivik.games.hub.MainRoute

data class BottomBarItem(val name: String, val route: MainRoute, val icon: @Composable () -> Unit)
