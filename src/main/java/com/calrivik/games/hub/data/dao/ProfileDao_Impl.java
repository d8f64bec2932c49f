/*
 * Saves, watches and reads the player_profile table. Upserts reuse GameDao_Impl's insert and
 * update adapters and run as a write inside a transaction. observeProfile runs DaoQuery selector
 * 26 again whenever player_profile changes, and get runs selector 27 once, read-only, blocking the
 * calling thread.
 */
package com.calrivik.games.hub.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import com.calrivik.games.hub.data.GamesHubDatabase_Impl;
import com.calrivik.games.hub.data.entities.PlayerProfileEntity;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class ProfileDao_Impl implements ProfileDao {
  public static final Companion Companion = new Companion();

  public final RoomDatabase __db;

  // Inserts the profile, or updates it when the insert conflicts on its key.
  public final EntityUpsertAdapter __upsertAdapterOfPlayerProfileEntity;

  public ProfileDao_Impl(@NonNull final GamesHubDatabase_Impl __db) {
    this.__db = __db;
    // Adapters are shared with GameDao_Impl; 4 selects the player profile table
    this.__upsertAdapterOfPlayerProfileEntity = new EntityUpsertAdapter(new GameDao_Impl.InsertAdapter((byte) 4), new GameDao_Impl.UpdateAdapter((byte) 4));
  }

  @Override
  public void upsert(final PlayerProfileEntity profile) {
    // The DaoUpsert here gets selector 6 and this DAO; GameDao_Impl passes selector 5 with its own
    // DAO.
    DBUtil.performBlocking(__db, false, true, new DaoUpsert(this, profile, (byte) 6));
  }

  @Override
  public Flow<PlayerProfileEntity> observeProfile() {
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"player_profile"}, new DaoQuery((byte) 26));
  }

  @Override
  public PlayerProfileEntity get() {
    // Blocks until the read finishes, then casts the untyped result to the entity.
    return (PlayerProfileEntity) DBUtil.performBlocking(__db, true, false, new DaoQuery((byte) 27));
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public static final class Companion {
  }
}
