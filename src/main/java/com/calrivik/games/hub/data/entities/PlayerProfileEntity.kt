package com.calrivik.games.hub.data.entities

/** The player's profile (table player_profile, always row id 0). */
data class PlayerProfileEntity(
    val id: Int = 0,
    val displayName: String,
    val avatarSymbol: String? = null,
    val avatarUri: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val title: String? = null,
)
