package com.calrivik.games.hub.data.dao;

/**
 * Declares nothing here. ProfileDao_Impl only holds an upsert adapter for player_profile rows.
 */
public interface ProfileDao {
}
