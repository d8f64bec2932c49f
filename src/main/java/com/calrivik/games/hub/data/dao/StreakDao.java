/*
 * Declares daily streak storage keyed by gameId: save, look up one streak, watch one or all of
 * them, and clear them.
 */
package com.calrivik.games.hub.data.dao;

import com.calrivik.games.hub.data.entities.DailyStreakEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface StreakDao {
  void upsert(DailyStreakEntity streak);

  DailyStreakEntity get(String gameId);

  Flow<DailyStreakEntity> observeStreak(String gameId);

  Flow<List<DailyStreakEntity>> observeAll();

  void deleteAll();
}
