/*
 * Looks up a game's application icon by package name through the package manager, storing results
 * in a map the caller supplies and shares across calls.
 */
package com.calrivik.games.hub.ui.screens

import android.content.Context
import android.graphics.drawable.Drawable
import com.calrivik.games.hub.data.entities.HubGameEntity

class AppIconLookup(private val map: MutableMap<String, Drawable?>, private val context: Context) : (HubGameEntity) -> Drawable? {
    override fun invoke(entity: HubGameEntity): Drawable? {
        val packageName = entity.packageName
        // An icon already stored for this package is returned without asking the package manager
        // again.
        return map.getOrPut(packageName) {
            try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (_: Exception) {
                null
            }
        }
    }
}
