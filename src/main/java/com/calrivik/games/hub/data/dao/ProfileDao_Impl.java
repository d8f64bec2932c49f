package com.calrivik.games.hub.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

import com.calrivik.games.hub.data.GamesHubDatabase_Impl;

/**
 * Upserts player_profile rows through the adapters shared with GameDao_Impl. Insert and update
 * must both use selector 4, or bind casts to the wrong entity type.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class ProfileDao_Impl implements ProfileDao {
  public static final Companion Companion = new Companion();

  public final RoomDatabase __db;

  public final EntityUpsertAdapter __upsertAdapterOfPlayerProfileEntity;

  public ProfileDao_Impl(@NonNull final GamesHubDatabase_Impl __db) {
    this.__db = __db;
    // Adapters are shared with GameDao_Impl; 4 selects the player profile table
    this.__upsertAdapterOfPlayerProfileEntity = new EntityUpsertAdapter(new GameDao_Impl.InsertAdapter((byte) 4), new GameDao_Impl.UpdateAdapter((byte) 4));
  }

  public static final class Companion {
  }
}
