/*
 * Declares how the player profile is saved, watched as a flow and read once.
 */
package com.calrivik.games.hub.data.dao;

import com.calrivik.games.hub.data.entities.PlayerProfileEntity;

import kotlinx.coroutines.flow.Flow;

public interface ProfileDao {
  void upsert(PlayerProfileEntity profile);

  Flow<PlayerProfileEntity> observeProfile();

  PlayerProfileEntity get();
}
