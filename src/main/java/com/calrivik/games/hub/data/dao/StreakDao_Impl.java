/*
 * Data access for the daily_streaks table: writes go through an upsert adapter built from shared
 * insert and update adapters, and every read goes through readStreaks, which turns a prepared
 * SELECT into entity objects. Blocking calls use DBUtil.performBlocking, while observeStreak and
 * observeAll wrap the same read in flows keyed to daily_streaks, so they re-run when that table is
 * invalidated. get and observeStreak pass the list through GameDao_Impl.firstOrNull.
 */
package com.calrivik.games.hub.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.calrivik.games.hub.data.GamesHubDatabase_Impl;
import com.calrivik.games.hub.data.entities.DailyStreakEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreakDao_Impl implements StreakDao {
  public static final Companion Companion = new Companion();

  public final RoomDatabase __db;

  public final EntityUpsertAdapter __upsertAdapterOfDailyStreakEntity;

  public StreakDao_Impl(final GamesHubDatabase_Impl __db) {
    this.__db = __db;
    // Insert and update adapters for the daily streak entity (shared adapter classes, variant 6)
    this.__upsertAdapterOfDailyStreakEntity = new EntityUpsertAdapter(new GameDao_Impl.InsertAdapter((byte) 6),
        new GameDao_Impl.UpdateAdapter((byte) 6));
  }

  @Override
  public void upsert(final DailyStreakEntity streak) {
    // Runs on the calling thread as a write (read-only false) inside a transaction, and hands the
    // upsert itself to DaoUpsert.
    DBUtil.performBlocking(__db, false, true, new DaoUpsert(this, streak, (byte) 8));
  }

  @Override
  public DailyStreakEntity get(final String gameId) {
    return DBUtil.performBlocking(__db, true, false, _connection -> GameDao_Impl.firstOrNull(readStreaks(_connection, gameId)));
  }

  @Override
  public Flow<DailyStreakEntity> observeStreak(final String gameId) {
    return FlowUtil.createFlow(__db, false, new String[] {"daily_streaks"}, _connection -> GameDao_Impl.firstOrNull(readStreaks(_connection, gameId)));
  }

  @Override
  public Flow<List<DailyStreakEntity>> observeAll() {
    return FlowUtil.createFlow(__db, false, new String[] {"daily_streaks"}, _connection -> readStreaks(_connection, null));
  }

  @Override
  public void deleteAll() {
    // Removes all rows in one blocking write transaction, since the DELETE has no WHERE clause.
    DBUtil.performBlocking(__db, false, true, _connection -> GameDao_Impl.step(_connection, "DELETE FROM daily_streaks"));
  }

  // A null gameId reads every streak.
  private static List<DailyStreakEntity> readStreaks(final SQLiteConnection _connection, final String gameId) {
    final SQLiteStatement _stmt = _connection.prepare(gameId == null ? "SELECT * FROM daily_streaks" : "SELECT * FROM daily_streaks WHERE gameId = ?");
    try {
      if (gameId != null) {
        _stmt.bindText(1, gameId);
      }
      final List<DailyStreakEntity> _result = new ArrayList<>();
      while (_stmt.step()) {
        // Columns are read by position, so SELECT * must return them in this order: text, two
        // values narrowed to int by cast (bits above 32 are dropped), then two longs.
        _result.add(new DailyStreakEntity(_stmt.getText(0), (int) _stmt.getLong(1), (int) _stmt.getLong(2), _stmt.getLong(3), _stmt.getLong(4)));
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when binding or stepping throws.
      _stmt.close();
    }
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public static final class Companion {
  }
}
