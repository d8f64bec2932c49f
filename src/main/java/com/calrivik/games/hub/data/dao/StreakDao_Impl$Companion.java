package com.calrivik.games.hub.data.dao;

/**
 * Has no fields or methods. StreakDao_Impl keeps one shared instance.
 */
public final class StreakDao_Impl$Companion {
}
