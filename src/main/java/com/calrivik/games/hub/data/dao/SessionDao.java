/*
 * Declares session storage: save and look up one session, end it with a time and duration, watch
 * all sessions or one game's sessions, total the durations and clear them.
 */
package com.calrivik.games.hub.data.dao;

import com.calrivik.games.hub.data.entities.PlaySessionEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface SessionDao {
  void upsert(PlaySessionEntity session);

  PlaySessionEntity get(String sessionId);

  void endSession(String sessionId, long endTime, long durationMs);

  Flow<List<PlaySessionEntity>> observeAll();

  Flow<List<PlaySessionEntity>> observeSessionsForGame(String gameId);

  long getTotalDurationMs();

  void deleteAll();
}
