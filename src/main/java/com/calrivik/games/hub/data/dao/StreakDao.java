package com.calrivik.games.hub.data.dao;

/**
 * Streak rows bind through the shared adapters' default branch, keyed by gameId.
 */
public interface StreakDao {
}
