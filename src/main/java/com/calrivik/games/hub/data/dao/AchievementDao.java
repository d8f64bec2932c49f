/*
 * Declares reads and writes for achievement definitions and the player's progress on them. It has
 * blocking single-row lookups and upserts, Flow queries that emit again when their tables change,
 * and two bulk deletes. AchievementDao_Impl implements it.
 */
package com.calrivik.games.hub.data.dao;

import com.calrivik.games.hub.data.entities.AchievementDefEntity;
import com.calrivik.games.hub.data.entities.AchievementProgressEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Achievement definitions and the player's progress, alone or joined.
 */
public interface AchievementDao {
  void upsert(AchievementDefEntity def);

  void upsertProgress(AchievementProgressEntity progress);

  AchievementDefEntity getDef(String gameId, String achievementId);

  AchievementProgressEntity getProgress(String gameId, String achievementId);

  Flow<List<AchievementDefEntity>> observeDefsByGame(String gameId);

  Flow<List<AchievementProgressEntity>> observeProgressByGame(String gameId);

  Flow<List<AchievementWithProgress>> observeAchievementsForGame(String gameId);

  Flow<Integer> observeDefCount();

  Flow<List<AchievementWithProgress>> observeUnlocked();

  /**
   * Emits the summed xpReward of unlocked achievements, or 0 when there are none.
   */
  Flow<Integer> observeTotalUnlockedXp();

  Flow<List<AchievementWithProgress>> observeAll();

  void deleteAllProgress();

  void deleteAllDefs();
}
