package com.calrivik.games.hub.data.entities

/** One entry of the activity feed (table activity_events); id 0 lets SQLite pick the row id. */
data class ActivityEventEntity(
    val id: Long = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val type: String,
    val gameId: String?,
    val title: String,
    val description: String? = null,
    val payloadJson: String? = null,
)
