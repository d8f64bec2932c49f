/*
 * Saves, ends, lists and totals rows in the play_sessions table. Writes run as blocking
 * transactions, one-shot reads run read-only, and the two list queries are flows that run again
 * after any play_sessions change. Lookups by session id and by game id share readSessions, which
 * returns rows with the newest start first. Upserts reuse the adapters from GameDao_Impl.
 */
package com.calrivik.games.hub.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import com.calrivik.games.hub.data.GamesHubDatabase_Impl;
import com.calrivik.games.hub.data.entities.PlaySessionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class SessionDao_Impl implements SessionDao {
  public static final Companion Companion = new Companion();

  public final RoomDatabase __db;

  public final EntityUpsertAdapter __upsertAdapterOfPlaySessionEntity;

  public SessionDao_Impl(@NonNull final GamesHubDatabase_Impl __db) {
    this.__db = __db;
    // Adapters are shared with GameDao_Impl; 5 selects the play sessions table
    this.__upsertAdapterOfPlaySessionEntity = new EntityUpsertAdapter(new GameDao_Impl.InsertAdapter((byte) 5), new GameDao_Impl.UpdateAdapter((byte) 5));
  }

  @Override
  public void upsert(final PlaySessionEntity session) {
    DBUtil.performBlocking(__db, false, true, new DaoUpsert(this, session, (byte) 7));
  }

  @Override
  public PlaySessionEntity get(final String sessionId) {
    // When several rows share a sessionId, the one with the latest startTime wins because
    // readSessions sorts in descending order; no match gives null.
    return DBUtil.performBlocking(__db, true, false, _connection -> GameDao_Impl.firstOrNull(readSessions(_connection, "sessionId", sessionId)));
  }

  @Override
  public void endSession(final String sessionId, final long endTime, final long durationMs) {
    // Fills endTime and durationMs on every row with this sessionId; an unknown id changes
    // nothing.
    DBUtil.performBlocking(__db, false, true, new EndSessionLambda(endTime, durationMs, sessionId));
  }

  @Override
  public Flow<List<PlaySessionEntity>> observeAll() {
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"play_sessions"}, new DaoQuery((byte) 28));
  }

  @Override
  public Flow<List<PlaySessionEntity>> observeSessionsForGame(final String gameId) {
    // Newest sessions come first, for example start times 300, 200, 100.
    return FlowUtil.createFlow(__db, false, new String[] {"play_sessions"}, _connection -> readSessions(_connection, "gameId", gameId));
  }

  @Override
  public long getTotalDurationMs() {
    // Runs DaoQuery selector 29 once, read-only, and unboxes the Long result.
    return (Long) DBUtil.performBlocking(__db, true, false, new DaoQuery((byte) 29));
  }

  @Override
  public void deleteAll() {
    // The DELETE runs in a write transaction through the shared step helper; this void method
    // drops its true or false result.
    DBUtil.performBlocking(__db, false, true, _connection -> GameDao_Impl.step(_connection, "DELETE FROM play_sessions"));
  }

  // key is a column name of this class's own, never the caller's text; the value is bound.
  private static List<PlaySessionEntity> readSessions(final SQLiteConnection _connection, final String key, final String value) {
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM play_sessions WHERE " + key + " = ? ORDER BY startTime DESC");
    try {
      _stmt.bindText(1, value);
      final List<PlaySessionEntity> _result = new ArrayList<>();
      while (_stmt.step()) {
        // Columns are read by position: id, gameId, sessionId and startTime, then endTime and
        // durationMs, which are checked with isNull so that a missing end stays null rather than
        // becoming 0.
        _result.add(new PlaySessionEntity(_stmt.getLong(0), _stmt.getText(1), _stmt.getText(2), _stmt.getLong(3),
            _stmt.isNull(4) ? null : _stmt.getLong(4), _stmt.isNull(5) ? null : _stmt.getLong(5)));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Holds the arguments of endSession until Room supplies a connection to run the UPDATE on.
  public static final class EndSessionLambda implements Function1<SQLiteConnection, Unit> {
    public final long endTime;

    public final long durationMs;

    public final String sessionId;

    public EndSessionLambda(long endTime, long durationMs, String sessionId) {
      this.endTime = endTime;
      this.durationMs = durationMs;
      this.sessionId = sessionId;
    }

    @Override
    public final Unit invoke(SQLiteConnection _connection) {
      final String _sql = "UPDATE play_sessions SET endTime = ?, durationMs = ? WHERE sessionId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, endTime);
        _stmt.bindLong(2, durationMs);
        _stmt.bindText(3, sessionId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }
  }

  public static final class Companion {
  }
}
