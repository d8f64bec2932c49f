/*
 * Implements AchievementDao on a Room database. Writes and one-off reads block the calling thread
 * through DBUtil.performBlocking: writes run read-write in a transaction, and reads run read-only
 * without one. Observed reads use FlowUtil.createFlow, which re-runs the query whenever a listed
 * table changes. Per-game reads and the per-game join are written here, while counts, the other
 * joins, XP totals and bulk deletes are delegated to DaoQuery by selector.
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
import com.calrivik.games.hub.data.entities.AchievementDefEntity;
import com.calrivik.games.hub.data.entities.AchievementProgressEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;

/**
 * Upserts achievement_defs and achievement_progress rows through the adapters shared with
 * GameDao_Impl (selectors 1 and 2); the joined reads run in DaoQuery.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class AchievementDao_Impl implements AchievementDao {
  public final RoomDatabase __db;

  public final EntityUpsertAdapter __upsertAdapterOfAchievementDefEntity;

  public final EntityUpsertAdapter __upsertAdapterOfAchievementProgressEntity;

  public AchievementDao_Impl(@NonNull final GamesHubDatabase_Impl __db) {
    this.__db = __db;
    this.__upsertAdapterOfAchievementDefEntity = new EntityUpsertAdapter(new GameDao_Impl.InsertAdapter((byte) 1), new GameDao_Impl.UpdateAdapter((byte) 1));
    this.__upsertAdapterOfAchievementProgressEntity = new EntityUpsertAdapter(new GameDao_Impl.InsertAdapter((byte) 2), new GameDao_Impl.UpdateAdapter((byte) 2));
  }

  @Override
  public void upsert(final AchievementDefEntity def) {
    // The flags false and true make this a read-write call wrapped in a transaction, and the
    // calling thread blocks until it finishes.
    DBUtil.performBlocking(__db, false, true, new DaoUpsert(this, def, (byte) 2));
  }

  @Override
  public void upsertProgress(final AchievementProgressEntity progress) {
    DBUtil.performBlocking(__db, false, true, new DaoUpsert(this, progress, (byte) 3));
  }

  @Override
  public AchievementDefEntity getDef(final String gameId, final String achievementId) {
    // The flags true and false make this read-only and outside a transaction. The list readDefs
    // returns for both keys is handed to GameDao_Impl.firstOrNull to give the single result.
    return DBUtil.performBlocking(__db, true, false, _connection -> GameDao_Impl.firstOrNull(readDefs(_connection, gameId, achievementId)));
  }

  @Override
  public AchievementProgressEntity getProgress(final String gameId, final String achievementId) {
    return DBUtil.performBlocking(__db, true, false, _connection -> GameDao_Impl.firstOrNull(readProgress(_connection, gameId, achievementId)));
  }

  @Override
  public Flow<List<AchievementDefEntity>> observeDefsByGame(final String gameId) {
    // The flow re-queries on any change to achievement_defs, including rows of other games. Each
    // emission holds only this game's definitions, sorted by name.
    return FlowUtil.createFlow(__db, false, new String[] {"achievement_defs"}, _connection -> readDefs(_connection, gameId, null));
  }

  @Override
  public Flow<List<AchievementProgressEntity>> observeProgressByGame(final String gameId) {
    // Re-runs on any achievement_progress change. The query has no ORDER BY, so row order is
    // whatever SQLite returns.
    return FlowUtil.createFlow(__db, false, new String[] {"achievement_progress"}, _connection -> readProgress(_connection, gameId, null));
  }

  @Override
  public Flow<List<AchievementWithProgress>> observeAchievementsForGame(final String gameId) {
    // The per-game form of DaoQuery's getAllAchievements: unlocked first, then by name.
    return FlowUtil.createFlow(__db, false, new String[] {"achievement_defs", "achievement_progress"}, _connection -> {
      // COALESCE turns a missing progress row into progress 0 and not unlocked, while unlockedAt
      // stays null. Under DESC SQLite puts those rows' NULL isUnlocked last, so never-touched
      // definitions follow locked ones that have progress.
      final SQLiteStatement _stmt = _connection.prepare("SELECT d.gameId, d.achievementId, d.name, d.description, d.xpReward, d.targetProgress, d.isSecret, d.tier, d.iconResName, COALESCE(p.progress, 0), COALESCE(p.isUnlocked, 0), p.unlockedAt FROM achievement_defs d LEFT JOIN achievement_progress p ON p.gameId = d.gameId AND p.achievementId = d.achievementId WHERE d.gameId = ? ORDER BY p.isUnlocked DESC, d.name ASC");
      try {
        _stmt.bindText(1, gameId);
        final List<AchievementWithProgress> _result = new ArrayList<>();
        while (_stmt.step()) {
          // Positions 0 to 11 follow the SELECT list, so moving a column there shifts these reads.
          _result.add(new AchievementWithProgress(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getText(3),
              (int) _stmt.getLong(4), (int) _stmt.getLong(5), _stmt.getLong(6) != 0, _stmt.getText(7),
              _stmt.isNull(8) ? null : _stmt.getText(8), (int) _stmt.getLong(9), _stmt.getLong(10) != 0,
              _stmt.isNull(11) ? null : _stmt.getLong(11)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<Integer> observeDefCount() {
    // The raw Flow cast is needed because DaoQuery returns Any?. Selector 12 emits the COUNT(*) of
    // achievement_defs as an Int.
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"achievement_defs"}, new DaoQuery((byte) 12));
  }

  @Override
  public Flow<List<AchievementWithProgress>> observeUnlocked() {
    // Selector 15 lists unlocked achievements, newest unlock first. Both tables are watched
    // because the join reads both.
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"achievement_defs", "achievement_progress"}, new DaoQuery((byte) 15));
  }

  @Override
  public Flow<Integer> observeTotalUnlockedXp() {
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"achievement_defs", "achievement_progress"}, new DaoQuery((byte) 16));
  }

  @Override
  public Flow<List<AchievementWithProgress>> observeAll() {
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"achievement_defs", "achievement_progress"}, new DaoQuery((byte) 17));
  }

  @Override
  public void deleteAllProgress() {
    // Selectors 13 and 14 each run one DELETE inside a read-write transaction.
    DBUtil.performBlocking(__db, false, true, new DaoQuery((byte) 13));
  }

  @Override
  public void deleteAllDefs() {
    DBUtil.performBlocking(__db, false, true, new DaoQuery((byte) 14));
  }

  // A null achievementId reads the whole game.
  private static List<AchievementDefEntity> readDefs(final SQLiteConnection _connection, final String gameId, final String achievementId) {
    // Only fixed text is concatenated and both ids are bound. The two shapes differ only in the
    // extra key, and only the whole-game read has an ORDER BY.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM achievement_defs WHERE gameId = ?" + (achievementId == null ? " ORDER BY name" : " AND achievementId = ?"));
    try {
      _stmt.bindText(1, gameId);
      if (achievementId != null) {
        _stmt.bindText(2, achievementId);
      }
      final List<AchievementDefEntity> _result = new ArrayList<>();
      while (_stmt.step()) {
        // SELECT * is read by position 0 to 8, so this assumes the table's column order matches
        // the constructor's parameter order.
        _result.add(new AchievementDefEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getText(3),
            (int) _stmt.getLong(4), (int) _stmt.getLong(5), _stmt.getLong(6) != 0, _stmt.getText(7),
            _stmt.isNull(8) ? null : _stmt.getText(8)));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // A null achievementId reads the whole game.
  private static List<AchievementProgressEntity> readProgress(final SQLiteConnection _connection, final String gameId, final String achievementId) {
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM achievement_progress WHERE gameId = ?" + (achievementId == null ? "" : " AND achievementId = ?"));
    try {
      _stmt.bindText(1, gameId);
      if (achievementId != null) {
        _stmt.bindText(2, achievementId);
      }
      final List<AchievementProgressEntity> _result = new ArrayList<>();
      while (_stmt.step()) {
        // isUnlocked is true for any nonzero value, and position 4 maps a NULL to null. Like
        // readDefs, this depends on the table's column order.
        _result.add(new AchievementProgressEntity(_stmt.getText(0), _stmt.getText(1), (int) _stmt.getLong(2),
            _stmt.getLong(3) != 0, _stmt.isNull(4) ? null : _stmt.getLong(4), _stmt.getLong(5)));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // Returns an empty list, so this DAO declares no type converters.
    return Collections.emptyList();
  }
}
