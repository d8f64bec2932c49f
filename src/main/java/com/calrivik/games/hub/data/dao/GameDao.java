package com.calrivik.games.hub.data.dao;

import com.calrivik.games.hub.data.entities.HubGameEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Hub games, their session counters and playtime totals.
 */
public interface GameDao {
  void upsert(HubGameEntity game);

  List<HubGameEntity> getAll();

  HubGameEntity getById(String gameId);

  Flow<HubGameEntity> observeGame(String gameId);

  Flow<List<HubGameEntity>> observeAll();

  // Counts one session and sets lastPlayedAt; a gameId with no row changes nothing.
  void countSession(String gameId, long lastPlayedAt);

  void addPlaytime(String gameId, long deltaMs);

  Flow<Integer> observeTotalSessions();

  Flow<Long> observeTotalPlaytimeMs();

  void deleteAll();
}
