package com.calrivik.games.hub.data.entities

/** A game registered with the hub (table hub_games). */
data class HubGameEntity(
    val gameId: String,
    val packageName: String,
    val displayName: String,
    val description: String? = null,
    val versionName: String? = null,
    val versionCode: Long? = null,
    val registeredAt: Long = System.currentTimeMillis(),
    val lastSeenAt: Long = registeredAt,
    val lastPlayedAt: Long? = null,
    val totalPlaytimeMs: Long = 0,
    val totalSessions: Int = 0,
)
