package com.calrivik.games.hub.data.dao;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

import com.calrivik.games.hub.data.GamesHubDatabase_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreakDao_Impl implements StreakDao {
  public static final StreakDao_Impl$Companion Companion = new StreakDao_Impl$Companion();

  public final RoomDatabase __db;

  // EntityUpsertAdapter pairs the insert adapter with the update adapter. A DailyStreakEntity
  // upsert inserts first and updates the existing row when the insert conflicts.
  public final EntityUpsertAdapter __upsertAdapterOfDailyStreakEntity;

  public StreakDao_Impl(final GamesHubDatabase_Impl __db) {
    this.__db = __db;
    // Insert and update adapters for the daily streak entity (shared adapter classes, variant 6)
    this.__upsertAdapterOfDailyStreakEntity = new EntityUpsertAdapter(new GameDao_Impl$1((byte) 6),
        new GameDao_Impl$2((byte) 6));
  }
}
