package com.calrivik.games.hub.data.dao;

/**
 * Declares nothing here. SessionDao_Impl supplies the play_sessions upsert and the session-ending
 * update.
 */
public interface SessionDao {
}
