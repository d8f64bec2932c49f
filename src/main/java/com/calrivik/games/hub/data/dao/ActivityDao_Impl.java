/*
 * Implements ActivityDao on a Room database. The upsert runs blocking inside a read-write
 * transaction through DaoUpsert. The recent and full feeds and the bulk delete are delegated to
 * DaoQuery selectors 18, 19 and 20, while the per-game feed is queried here. Each read is a flow
 * over activity_events that re-runs on any change to that table.
 */
package com.calrivik.games.hub.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.calrivik.games.hub.data.GamesHubDatabase_Impl;
import com.calrivik.games.hub.data.entities.ActivityEventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;

/**
 * Upserts activity_events rows through the adapters shared with GameDao_Impl (selector 3); the
 * feed reads run in DaoQuery.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class ActivityDao_Impl implements ActivityDao {
  public final RoomDatabase __db;

  public final EntityUpsertAdapter __upsertAdapterOfActivityEventEntity;

  public ActivityDao_Impl(@NonNull final GamesHubDatabase_Impl __db) {
    this.__db = __db;
    this.__upsertAdapterOfActivityEventEntity = new EntityUpsertAdapter(new GameDao_Impl.InsertAdapter((byte) 3), new GameDao_Impl.UpdateAdapter((byte) 3));
  }

  @Override
  public void upsert(final ActivityEventEntity event) {
    DBUtil.performBlocking(__db, false, true, new DaoUpsert(this, event, (byte) 4));
  }

  @Override
  public Flow<List<ActivityEventEntity>> observeRecent() {
    // Selector 18 caps the feed at the 50 newest events.
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"activity_events"}, new DaoQuery((byte) 18));
  }

  @Override
  public Flow<List<ActivityEventEntity>> observeAll() {
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"activity_events"}, new DaoQuery((byte) 19));
  }

  @Override
  public Flow<List<ActivityEventEntity>> observeEventsForGame(final String gameId) {
    return FlowUtil.createFlow(__db, false, new String[] {"activity_events"}, _connection -> {
      // Reads columns by position rather than by the name lookups DaoQuery's feed queries use. It
      // therefore depends on activity_events keeping this column order.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM activity_events WHERE gameId = ? ORDER BY timestamp DESC");
      try {
        _stmt.bindText(1, gameId);
        final List<ActivityEventEntity> _result = new ArrayList<>();
        while (_stmt.step()) {
          // Columns 3, 5 and 6 may be null, while 0 to 2 and 4 are read as present.
          _result.add(new ActivityEventEntity(_stmt.getLong(0), _stmt.getLong(1), _stmt.getText(2),
              _stmt.isNull(3) ? null : _stmt.getText(3), _stmt.getText(4), _stmt.isNull(5) ? null : _stmt.getText(5),
              _stmt.isNull(6) ? null : _stmt.getText(6)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Clears every event in one transaction, not just one game's.
    DBUtil.performBlocking(__db, false, true, new DaoQuery((byte) 20));
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
