/*
 * Stores, reads and watches hub_games rows, and holds the insert and update adapters that the
 * other DAOs in this package reuse. The DAO methods hand a block to Room: writes go through
 * DBUtil.performBlocking inside a transaction, one-shot reads run read-only, and the observe
 * methods wrap a query in FlowUtil.createFlow on the hub_games table, so the query runs again
 * after that table changes. Upserts go through an EntityUpsertAdapter that pairs InsertAdapter and
 * UpdateAdapter with the same selector, which picks both the entity class and the table. The
 * package helpers firstOrNull and step are also called from SessionDao_Impl.
 */
package com.calrivik.games.hub.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.calrivik.games.hub.data.GamesHubDatabase_Impl;
import com.calrivik.games.hub.data.entities.AchievementDefEntity;
import com.calrivik.games.hub.data.entities.AchievementProgressEntity;
import com.calrivik.games.hub.data.entities.ActivityEventEntity;
import com.calrivik.games.hub.data.entities.DailyStreakEntity;
import com.calrivik.games.hub.data.entities.HubGameEntity;
import com.calrivik.games.hub.data.entities.PlaySessionEntity;
import com.calrivik.games.hub.data.entities.PlayerProfileEntity;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class GameDao_Impl implements GameDao {
  public static final Companion Companion = new Companion();

  // Every call below runs on this database's connection; the constructor takes the generated
  // database class but keeps it as a plain RoomDatabase.
  public final RoomDatabase __db;

  // Tries the insert first and falls back to the update when the insert hits a unique-key
  // conflict, so one upsert call writes the game whether or not its gameId already has a row.
  public final EntityUpsertAdapter __upsertAdapterOfHubGameEntity;

  public GameDao_Impl(@NonNull final GamesHubDatabase_Impl __db) {
    this.__db = __db;
    // Selector 0 on both adapters picks HubGameEntity and hub_games; the two must carry the same
    // selector, since each one casts the object it is given according to its selector.
    this.__upsertAdapterOfHubGameEntity = new EntityUpsertAdapter(new InsertAdapter((byte) 0), new UpdateAdapter((byte) 0));
  }

  @Override
  public void upsert(final HubGameEntity game) {
    // The write runs with read-only false and inside a transaction; the work is carried by a
    // DaoUpsert built from this DAO, the game and selector 5.
    DBUtil.performBlocking(__db, false, true, new DaoUpsert(this, game, (byte) 5));
  }

  @Override
  public List<HubGameEntity> getAll() {
    // Read-only and outside a transaction; the result of DaoQuery selector 24 comes back untyped,
    // hence the cast to a list of games.
    return (List<HubGameEntity>) DBUtil.performBlocking(__db, true, false, new DaoQuery((byte) 24));
  }

  @Override
  public HubGameEntity getById(final String gameId) {
    // Returns the first matching row or null; for example, an unknown id gives an empty list from
    // readGames, which firstOrNull turns into null.
    return DBUtil.performBlocking(__db, true, false, _connection -> firstOrNull(readGames(_connection, gameId)));
  }

  @Override
  public Flow<HubGameEntity> observeGame(final String gameId) {
    // Uses the same lookup as getById but runs it again whenever Room reports a change to
    // hub_games, so a row that is deleted later shows up as null.
    return FlowUtil.createFlow(__db, false, new String[] {"hub_games"}, _connection -> firstOrNull(readGames(_connection, gameId)));
  }

  @Override
  public Flow<List<HubGameEntity>> observeAll() {
    // The raw cast lets the untyped flow from DaoQuery selector 22 be returned as a flow of game
    // lists.
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"hub_games"}, new DaoQuery((byte) 22));
  }

  @Override
  public void countSession(final String gameId, final long lastPlayedAt) {
    // Selector 0 sends lastPlayedAt to the branch that stamps the time and adds one session, and
    // both columns change in a single statement.
    DBUtil.performBlocking(__db, false, true, new StatsUpdateLambda(lastPlayedAt, gameId, (byte) 0));
  }

  @Override
  public void addPlaytime(final String gameId, final long deltaMs) {
    // Selector 1 sends deltaMs to the playtime branch; SQLite does the addition, so this method
    // never reads the old total into Java.
    DBUtil.performBlocking(__db, false, true, new StatsUpdateLambda(deltaMs, gameId, (byte) 1));
  }

  @Override
  public Flow<Integer> observeTotalSessions() {
    // Selectors 21 and 23 pick the two totals queries, and both flows run again after any
    // hub_games write, including countSession and addPlaytime.
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"hub_games"}, new DaoQuery((byte) 21));
  }

  @Override
  public Flow<Long> observeTotalPlaytimeMs() {
    return (Flow) FlowUtil.createFlow(__db, false, new String[] {"hub_games"}, new DaoQuery((byte) 23));
  }

  @Override
  public void deleteAll() {
    // Runs DaoQuery selector 25 as a write in a transaction, unlike SessionDao_Impl.deleteAll,
    // which passes its DELETE text straight to step.
    DBUtil.performBlocking(__db, false, true, new DaoQuery((byte) 25));
  }

  // Runs one statement that takes no values.
  static boolean step(final SQLiteConnection _connection, final String _sql) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // step is true only when the statement yields a row, so a DELETE or UPDATE gives false; the
      // finally still closes the statement if step throws.
      return _stmt.step();
    } finally {
      _stmt.close();
    }
  }

  // An empty list gives null; with several matches only the first element is kept and the rest are
  // dropped.
  static <T> T firstOrNull(final List<T> rows) {
    return rows.isEmpty() ? null : rows.get(0);
  }

  // Collects every hub_games row whose gameId equals the given value, in the order SQLite returns
  // them.
  private static List<HubGameEntity> readGames(final SQLiteConnection _connection, final String gameId) {
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM hub_games WHERE gameId = ?");
    try {
      // The id is bound as parameter 1, never spliced into the SQL text.
      _stmt.bindText(1, gameId);
      final List<HubGameEntity> _result = new ArrayList<>();
      while (_stmt.step()) {
        // SELECT * is read by position, so indexes 0 to 10 must follow the table's column order,
        // the same order InsertAdapter writes. Nullable columns are checked with isNull first, so
        // a NULL versionCode becomes a Java null, not 0. totalSessions is narrowed from long to
        // int, so a stored value above Integer.MAX_VALUE would wrap.
        _result.add(new HubGameEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2),
            _stmt.isNull(3) ? null : _stmt.getText(3), _stmt.isNull(4) ? null : _stmt.getText(4),
            _stmt.isNull(5) ? null : _stmt.getLong(5), _stmt.getLong(6), _stmt.getLong(7),
            _stmt.isNull(8) ? null : _stmt.getLong(8), _stmt.getLong(9), (int) _stmt.getLong(10)));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // The empty list means this DAO declares no type converter classes.
    return Collections.emptyList();
  }

  // selector 0 marks a session start, any other value adds playtime
  public static final class StatsUpdateLambda implements Function1<SQLiteConnection, Unit> {
    public final byte selector;

    /**
     * A timestamp stored in lastPlayedAt when selector is 0. Otherwise it is the number of
     * milliseconds to add to totalPlaytimeMs.
     */
    public final long value;

    public final String gameId;

    public StatsUpdateLambda(long value, String gameId, byte selector) {
      this.selector = selector;
      this.value = value;
      this.gameId = gameId;
    }

    @Override
    public final Unit invoke(SQLiteConnection _connection) {
      // Only 0 is special: countSession passes 0 and addPlaytime passes 1, but any non-zero byte
      // falls into the playtime branch.
      switch (selector) {
        case 0: {
          // Sets lastPlayedAt to value and adds one to totalSessions; for example, 3 sessions
          // become 4. If no row has this gameId, the UPDATE matches nothing and no row is created.
          final String _sql = "UPDATE hub_games SET lastPlayedAt = ?, totalSessions = totalSessions + 1 WHERE gameId = ?";
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            _stmt.bindLong(1, value);
            _stmt.bindText(2, gameId);
            // The result of step is ignored because an UPDATE returns no rows.
            _stmt.step();
          } finally {
            _stmt.close();
          }
          return Unit.INSTANCE;
        }
        default: {
          // Adds value to the stored total; for example, 60000 plus a delta of 1500 gives 61500,
          // and a negative value lowers it. An unknown gameId updates no row.
          final String _sql = "UPDATE hub_games SET totalPlaytimeMs = totalPlaytimeMs + ? WHERE gameId = ?";
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            _stmt.bindLong(1, value);
            _stmt.bindText(2, gameId);
            _stmt.step();
          } finally {
            _stmt.close();
          }
          return Unit.INSTANCE;
        }
      }
    }
  }

  // Insert adapter shared by the DAOs; the selector picks the entity type and table
  public static final class InsertAdapter extends EntityInsertAdapter<Object> {
    /**
     * 0 is hub_games, 1 achievement_defs, 2 achievement_progress, 3 activity_events, 4
     * player_profile and 5 play_sessions; any other value is daily_streaks. bind and createQuery
     * switch on it in the same way, so the bind indexes match the column list.
     */
    public final byte selector;

    public InsertAdapter(byte selector) {
      this.selector = selector;
    }

    @Override
    public final void bind(@NonNull final SQLiteStatement statement, @NonNull final Object o) {
      switch (selector) {
        case 0: {
          final HubGameEntity entity = (HubGameEntity) o;
          statement.bindText(1, entity.getGameId());
          statement.bindText(2, entity.getPackageName());
          statement.bindText(3, entity.getDisplayName());
          if (entity.getDescription() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, entity.getDescription());
          }
          if (entity.getVersionName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindText(5, entity.getVersionName());
          }
          if (entity.getVersionCode() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, entity.getVersionCode());
          }
          statement.bindLong(7, entity.getRegisteredAt());
          statement.bindLong(8, entity.getLastSeenAt());
          if (entity.getLastPlayedAt() == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, entity.getLastPlayedAt());
          }
          statement.bindLong(10, entity.getTotalPlaytimeMs());
          statement.bindLong(11, entity.getTotalSessions());
          break;
        }
        case 1: {
          final AchievementDefEntity entity = (AchievementDefEntity) o;
          statement.bindText(1, entity.getGameId());
          statement.bindText(2, entity.getAchievementId());
          statement.bindText(3, entity.getName());
          statement.bindText(4, entity.getDescription());
          statement.bindLong(5, entity.getXpReward());
          statement.bindLong(6, entity.getTargetProgress());
          // Booleans are stored as 1 or 0, since SQLite has no boolean column type.
          statement.bindLong(7, entity.isSecret() ? 1 : 0);
          statement.bindText(8, entity.getTier());
          if (entity.getIconResName() == null) {
            statement.bindNull(9);
          } else {
            statement.bindText(9, entity.getIconResName());
          }
          break;
        }
        case 2: {
          final AchievementProgressEntity entity = (AchievementProgressEntity) o;
          statement.bindText(1, entity.getGameId());
          statement.bindText(2, entity.getAchievementId());
          statement.bindLong(3, entity.getProgress());
          statement.bindLong(4, entity.isUnlocked() ? 1 : 0);
          if (entity.getUnlockedAt() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, entity.getUnlockedAt());
          }
          statement.bindLong(6, entity.getLastUpdated());
          break;
        }
        case 3: {
          final ActivityEventEntity entity = (ActivityEventEntity) o;
          // An id of 0 is bound as 0 here and becomes NULL through nullif in the INSERT text.
          statement.bindLong(1, entity.getId());
          statement.bindLong(2, entity.getTimestamp());
          statement.bindText(3, entity.getType());
          if (entity.getGameId() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, entity.getGameId());
          }
          statement.bindText(5, entity.getTitle());
          if (entity.getDescription() == null) {
            statement.bindNull(6);
          } else {
            statement.bindText(6, entity.getDescription());
          }
          if (entity.getPayloadJson() == null) {
            statement.bindNull(7);
          } else {
            statement.bindText(7, entity.getPayloadJson());
          }
          break;
        }
        case 4: {
          final PlayerProfileEntity entity = (PlayerProfileEntity) o;
          statement.bindLong(1, entity.getId());
          statement.bindText(2, entity.getDisplayName());
          if (entity.getAvatarSymbol() == null) {
            statement.bindNull(3);
          } else {
            statement.bindText(3, entity.getAvatarSymbol());
          }
          if (entity.getAvatarUri() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, entity.getAvatarUri());
          }
          statement.bindLong(5, entity.getCreatedAt());
          if (entity.getTitle() == null) {
            statement.bindNull(6);
          } else {
            statement.bindText(6, entity.getTitle());
          }
          break;
        }
        case 5: {
          final PlaySessionEntity entity = (PlaySessionEntity) o;
          statement.bindLong(1, entity.getId());
          statement.bindText(2, entity.getGameId());
          statement.bindText(3, entity.getSessionId());
          statement.bindLong(4, entity.getStartTime());
          if (entity.getEndTime() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, entity.getEndTime());
          }
          if (entity.getDurationMs() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, entity.getDurationMs());
          }
          break;
        }
        default: {
          // Any selector above 5 lands here and casts to DailyStreakEntity, so passing another
          // entity type with such a selector throws ClassCastException.
          final DailyStreakEntity entity = (DailyStreakEntity) o;
          statement.bindText(1, entity.getGameId());
          statement.bindLong(2, entity.getCurrentStreak());
          statement.bindLong(3, entity.getLongestStreak());
          statement.bindLong(4, entity.getLastCompletedDay());
          statement.bindLong(5, entity.getLastUpdated());
          break;
        }
      }
    }

    @Override
    @NonNull
    public final String createQuery() {
      switch (selector) {
        case 0: {
          // There are eleven placeholders, one per column, in the order bind fills them.
          return "INSERT INTO `hub_games` (`gameId`,`packageName`,`displayName`,`description`,`versionName`,`versionCode`,`registeredAt`,`lastSeenAt`,`lastPlayedAt`,`totalPlaytimeMs`,`totalSessions`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
        case 1: {
          return "INSERT INTO `achievement_defs` (`gameId`,`achievementId`,`name`,`description`,`xpReward`,`targetProgress`,`isSecret`,`tier`,`iconResName`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
        case 2: {
          return "INSERT INTO `achievement_progress` (`gameId`,`achievementId`,`progress`,`isUnlocked`,`unlockedAt`,`lastUpdated`) VALUES (?,?,?,?,?,?)";
        }
        case 3: {
          // nullif(?, 0) stores NULL in place of an id of 0, which lets SQLite assign the next row
          // id when id is an INTEGER PRIMARY KEY; any other id is inserted as given.
          return "INSERT INTO `activity_events` (`id`,`timestamp`,`type`,`gameId`,`title`,`description`,`payloadJson`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
        case 4: {
          return "INSERT INTO `player_profile` (`id`,`displayName`,`avatarSymbol`,`avatarUri`,`createdAt`,`title`) VALUES (?,?,?,?,?,?)";
        }
        case 5: {
          // Play session ids follow the same nullif rule, so a new session built with id 0 gets an
          // id from the database.
          return "INSERT INTO `play_sessions` (`id`,`gameId`,`sessionId`,`startTime`,`endTime`,`durationMs`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
        default: {
          // Reached by every selector outside 0 to 5.
          return "INSERT INTO `daily_streaks` (`gameId`,`currentStreak`,`longestStreak`,`lastCompletedDay`,`lastUpdated`) VALUES (?,?,?,?,?)";
        }
      }
    }
  }

  // Update adapter shared by the DAOs; the selector picks the entity type and table
  public static final class UpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    public final byte selector;

    public UpdateAdapter(byte selector) {
      this.selector = selector;
    }

    @Override
    public final void bind(@NonNull final SQLiteStatement statement, @NonNull final Object o) {
      switch (selector) {
        case 0: {
          final HubGameEntity entity = (HubGameEntity) o;
          statement.bindText(1, entity.getGameId());
          statement.bindText(2, entity.getPackageName());
          statement.bindText(3, entity.getDisplayName());
          if (entity.getDescription() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, entity.getDescription());
          }
          if (entity.getVersionName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindText(5, entity.getVersionName());
          }
          if (entity.getVersionCode() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, entity.getVersionCode());
          }
          statement.bindLong(7, entity.getRegisteredAt());
          statement.bindLong(8, entity.getLastSeenAt());
          if (entity.getLastPlayedAt() == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, entity.getLastPlayedAt());
          }
          statement.bindLong(10, entity.getTotalPlaytimeMs());
          statement.bindLong(11, entity.getTotalSessions());
          statement.bindText(12, entity.getGameId());
          break;
        }
        case 1: {
          final AchievementDefEntity entity = (AchievementDefEntity) o;
          statement.bindText(1, entity.getGameId());
          statement.bindText(2, entity.getAchievementId());
          statement.bindText(3, entity.getName());
          statement.bindText(4, entity.getDescription());
          statement.bindLong(5, entity.getXpReward());
          statement.bindLong(6, entity.getTargetProgress());
          statement.bindLong(7, entity.isSecret() ? 1 : 0);
          statement.bindText(8, entity.getTier());
          if (entity.getIconResName() == null) {
            statement.bindNull(9);
          } else {
            statement.bindText(9, entity.getIconResName());
          }
          // The composite key, gameId and achievementId, fills WHERE placeholders 10 and 11.
          statement.bindText(10, entity.getGameId());
          statement.bindText(11, entity.getAchievementId());
          break;
        }
        case 2: {
          final AchievementProgressEntity entity = (AchievementProgressEntity) o;
          statement.bindText(1, entity.getGameId());
          statement.bindText(2, entity.getAchievementId());
          statement.bindLong(3, entity.getProgress());
          statement.bindLong(4, entity.isUnlocked() ? 1 : 0);
          if (entity.getUnlockedAt() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, entity.getUnlockedAt());
          }
          statement.bindLong(6, entity.getLastUpdated());
          statement.bindText(7, entity.getGameId());
          statement.bindText(8, entity.getAchievementId());
          break;
        }
        case 3: {
          final ActivityEventEntity entity = (ActivityEventEntity) o;
          statement.bindLong(1, entity.getId());
          statement.bindLong(2, entity.getTimestamp());
          statement.bindText(3, entity.getType());
          if (entity.getGameId() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, entity.getGameId());
          }
          statement.bindText(5, entity.getTitle());
          if (entity.getDescription() == null) {
            statement.bindNull(6);
          } else {
            statement.bindText(6, entity.getDescription());
          }
          if (entity.getPayloadJson() == null) {
            statement.bindNull(7);
          } else {
            statement.bindText(7, entity.getPayloadJson());
          }
          // There is no nullif here, so an id of 0 only matches a row whose id really is 0.
          statement.bindLong(8, entity.getId());
          break;
        }
        case 4: {
          final PlayerProfileEntity entity = (PlayerProfileEntity) o;
          statement.bindLong(1, entity.getId());
          statement.bindText(2, entity.getDisplayName());
          if (entity.getAvatarSymbol() == null) {
            statement.bindNull(3);
          } else {
            statement.bindText(3, entity.getAvatarSymbol());
          }
          if (entity.getAvatarUri() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, entity.getAvatarUri());
          }
          statement.bindLong(5, entity.getCreatedAt());
          if (entity.getTitle() == null) {
            statement.bindNull(6);
          } else {
            statement.bindText(6, entity.getTitle());
          }
          statement.bindLong(7, entity.getId());
          break;
        }
        case 5: {
          final PlaySessionEntity entity = (PlaySessionEntity) o;
          statement.bindLong(1, entity.getId());
          statement.bindText(2, entity.getGameId());
          statement.bindText(3, entity.getSessionId());
          statement.bindLong(4, entity.getStartTime());
          if (entity.getEndTime() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, entity.getEndTime());
          }
          if (entity.getDurationMs() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, entity.getDurationMs());
          }
          statement.bindLong(7, entity.getId());
          break;
        }
        default: {
          final DailyStreakEntity entity = (DailyStreakEntity) o;
          statement.bindText(1, entity.getGameId());
          statement.bindLong(2, entity.getCurrentStreak());
          statement.bindLong(3, entity.getLongestStreak());
          statement.bindLong(4, entity.getLastCompletedDay());
          statement.bindLong(5, entity.getLastUpdated());
          statement.bindText(6, entity.getGameId());
          break;
        }
      }
    }

    @Override
    @NonNull
    public final String createQuery() {
      switch (selector) {
        case 0: {
          // gameId is both set and matched with the same bound value, so the row keeps its key.
          return "UPDATE `hub_games` SET `gameId` = ?,`packageName` = ?,`displayName` = ?,`description` = ?,`versionName` = ?,`versionCode` = ?,`registeredAt` = ?,`lastSeenAt` = ?,`lastPlayedAt` = ?,`totalPlaytimeMs` = ?,`totalSessions` = ? WHERE `gameId` = ?";
        }
        case 1: {
          return "UPDATE `achievement_defs` SET `gameId` = ?,`achievementId` = ?,`name` = ?,`description` = ?,`xpReward` = ?,`targetProgress` = ?,`isSecret` = ?,`tier` = ?,`iconResName` = ? WHERE `gameId` = ? AND `achievementId` = ?";
        }
        case 2: {
          return "UPDATE `achievement_progress` SET `gameId` = ?,`achievementId` = ?,`progress` = ?,`isUnlocked` = ?,`unlockedAt` = ?,`lastUpdated` = ? WHERE `gameId` = ? AND `achievementId` = ?";
        }
        case 3: {
          return "UPDATE `activity_events` SET `id` = ?,`timestamp` = ?,`type` = ?,`gameId` = ?,`title` = ?,`description` = ?,`payloadJson` = ? WHERE `id` = ?";
        }
        case 4: {
          return "UPDATE `player_profile` SET `id` = ?,`displayName` = ?,`avatarSymbol` = ?,`avatarUri` = ?,`createdAt` = ?,`title` = ? WHERE `id` = ?";
        }
        case 5: {
          return "UPDATE `play_sessions` SET `id` = ?,`gameId` = ?,`sessionId` = ?,`startTime` = ?,`endTime` = ?,`durationMs` = ? WHERE `id` = ?";
        }
        default: {
          // For daily_streaks, gameId alone is the WHERE key, bound at position 6.
          return "UPDATE `daily_streaks` SET `gameId` = ?,`currentStreak` = ?,`longestStreak` = ?,`lastCompletedDay` = ?,`lastUpdated` = ? WHERE `gameId` = ?";
        }
      }
    }
  }

  public static final class Companion {
  }
}
