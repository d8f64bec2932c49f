package com.calrivik.games.hub.data.entities

/** One play session of a game (table play_sessions); endTime and durationMs stay null while it runs. */
data class PlaySessionEntity(
    val id: Long = 0,
    val gameId: String,
    val sessionId: String,
    val startTime: Long,
    val endTime: Long? = null,
    val durationMs: Long? = null,
)
