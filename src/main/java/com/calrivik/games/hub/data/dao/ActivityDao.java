/*
 * Declares the activity feed's write, observed reads and bulk delete, all with reads ordered
 * newest first. ActivityDao_Impl implements it.
 */
package com.calrivik.games.hub.data.dao;

import com.calrivik.games.hub.data.entities.ActivityEventEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The activity feed, newest first.
 */
public interface ActivityDao {
  void upsert(ActivityEventEntity event);

  Flow<List<ActivityEventEntity>> observeRecent();

  Flow<List<ActivityEventEntity>> observeAll();

  Flow<List<ActivityEventEntity>> observeEventsForGame(String gameId);

  void deleteAll();
}
