package com.calrivik.games.hub.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.calrivik.games.hub.data.GamesHubDatabase_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Upserts play_sessions rows through the shared GameDao_Impl adapters with selector 5, and ends
 * sessions through EndSessionLambda.
 */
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

  // Ends a session by its sessionId text, not its row id. Every row with that sessionId gets the
  // same end time and duration, and no match changes nothing.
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
        // Closing in finally releases the statement even if step throws.
        _stmt.close();
      }
      return Unit.INSTANCE;
    }
  }

  public static final class Companion {
  }
}
