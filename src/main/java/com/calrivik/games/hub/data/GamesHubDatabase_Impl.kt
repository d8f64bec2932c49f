package com.calrivik.games.hub.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.calrivik.games.hub.data.dao.AchievementDao
import com.calrivik.games.hub.data.dao.AchievementDao_Impl
import com.calrivik.games.hub.data.dao.ActivityDao
import com.calrivik.games.hub.data.dao.ActivityDao_Impl
import com.calrivik.games.hub.data.dao.GameDao
import com.calrivik.games.hub.data.dao.GameDao_Impl
import com.calrivik.games.hub.data.dao.ProfileDao
import com.calrivik.games.hub.data.dao.ProfileDao_Impl
import com.calrivik.games.hub.data.dao.SessionDao
import com.calrivik.games.hub.data.dao.SessionDao_Impl
import com.calrivik.games.hub.data.dao.StreakDao
import com.calrivik.games.hub.data.dao.StreakDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class GamesHubDatabase_Impl : GamesHubDatabase() {
  private val _gameDao: Lazy<GameDao> = lazy {
    GameDao_Impl(this)
  }

  private val _achievementDao: Lazy<AchievementDao> = lazy {
    AchievementDao_Impl(this)
  }

  private val _sessionDao: Lazy<SessionDao> = lazy {
    SessionDao_Impl(this)
  }

  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  private val _activityDao: Lazy<ActivityDao> = lazy {
    ActivityDao_Impl(this)
  }

  private val _streakDao: Lazy<StreakDao> = lazy {
    StreakDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "0565d10c2cf9ca07a5089f40c7fa684d", "8930abbb01ff327334f138a59d4f06fd") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hub_games` (`gameId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `description` TEXT, `versionName` TEXT, `versionCode` INTEGER, `registeredAt` INTEGER NOT NULL, `lastSeenAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER, `totalPlaytimeMs` INTEGER NOT NULL, `totalSessions` INTEGER NOT NULL, PRIMARY KEY(`gameId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `achievement_defs` (`gameId` TEXT NOT NULL, `achievementId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `xpReward` INTEGER NOT NULL, `targetProgress` INTEGER NOT NULL, `isSecret` INTEGER NOT NULL, `tier` TEXT NOT NULL, `iconResName` TEXT, PRIMARY KEY(`gameId`, `achievementId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `achievement_progress` (`gameId` TEXT NOT NULL, `achievementId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `isUnlocked` INTEGER NOT NULL, `unlockedAt` INTEGER, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `achievementId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `play_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `durationMs` INTEGER)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_sessions_sessionId` ON `play_sessions` (`sessionId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `player_profile` (`id` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `avatarSymbol` TEXT, `avatarUri` TEXT, `createdAt` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activity_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `gameId` TEXT, `title` TEXT NOT NULL, `description` TEXT, `payloadJson` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `daily_streaks` (`gameId` TEXT NOT NULL, `currentStreak` INTEGER NOT NULL, `longestStreak` INTEGER NOT NULL, `lastCompletedDay` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`gameId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0565d10c2cf9ca07a5089f40c7fa684d')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `hub_games`")
        connection.execSQL("DROP TABLE IF EXISTS `achievement_defs`")
        connection.execSQL("DROP TABLE IF EXISTS `achievement_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `play_sessions`")
        connection.execSQL("DROP TABLE IF EXISTS `player_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `activity_events`")
        connection.execSQL("DROP TABLE IF EXISTS `daily_streaks`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Drop any FTS content sync triggers before migrating.
        val _existingTriggers: List<String> = buildList {
          connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
            while (_stmt.step()) {
              add(_stmt.getText(0))
            }
          }
        }
        for (_triggerName in _existingTriggers) {
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            connection.execSQL("DROP TRIGGER IF EXISTS " + _triggerName)
          }
        }
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsHubGames: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHubGames.put("gameId", TableInfo.Column("gameId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("versionName", TableInfo.Column("versionName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("versionCode", TableInfo.Column("versionCode", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("registeredAt", TableInfo.Column("registeredAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("lastSeenAt", TableInfo.Column("lastSeenAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("lastPlayedAt", TableInfo.Column("lastPlayedAt", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("totalPlaytimeMs", TableInfo.Column("totalPlaytimeMs", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHubGames.put("totalSessions", TableInfo.Column("totalSessions", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHubGames: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHubGames: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHubGames: TableInfo = TableInfo("hub_games", _columnsHubGames, _foreignKeysHubGames,
            _indicesHubGames)
        val _existingHubGames: TableInfo = read(connection, "hub_games")
        if (!_infoHubGames.equals(_existingHubGames)) {
          return ValidationResult(false, """
              |hub_games(com.calrivik.games.hub.data.entities.HubGameEntity).
              | Expected:
              |""".trimMargin() + _infoHubGames + """
              |
              | Found:
              |""".trimMargin() + _existingHubGames)
        }
        val _columnsAchievementDefs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAchievementDefs.put("gameId", TableInfo.Column("gameId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementDefs.put("achievementId", TableInfo.Column("achievementId", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementDefs.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementDefs.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementDefs.put("xpReward", TableInfo.Column("xpReward", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementDefs.put("targetProgress", TableInfo.Column("targetProgress", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementDefs.put("isSecret", TableInfo.Column("isSecret", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementDefs.put("tier", TableInfo.Column("tier", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementDefs.put("iconResName", TableInfo.Column("iconResName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAchievementDefs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAchievementDefs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAchievementDefs: TableInfo = TableInfo("achievement_defs", _columnsAchievementDefs,
            _foreignKeysAchievementDefs, _indicesAchievementDefs)
        val _existingAchievementDefs: TableInfo = read(connection, "achievement_defs")
        if (!_infoAchievementDefs.equals(_existingAchievementDefs)) {
          return ValidationResult(false, """
              |achievement_defs(com.calrivik.games.hub.data.entities.AchievementDefEntity).
              | Expected:
              |""".trimMargin() + _infoAchievementDefs + """
              |
              | Found:
              |""".trimMargin() + _existingAchievementDefs)
        }
        val _columnsAchievementProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAchievementProgress.put("gameId", TableInfo.Column("gameId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementProgress.put("achievementId", TableInfo.Column("achievementId", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementProgress.put("progress", TableInfo.Column("progress", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementProgress.put("isUnlocked", TableInfo.Column("isUnlocked", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementProgress.put("unlockedAt", TableInfo.Column("unlockedAt", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementProgress.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAchievementProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAchievementProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAchievementProgress: TableInfo = TableInfo("achievement_progress",
            _columnsAchievementProgress, _foreignKeysAchievementProgress,
            _indicesAchievementProgress)
        val _existingAchievementProgress: TableInfo = read(connection, "achievement_progress")
        if (!_infoAchievementProgress.equals(_existingAchievementProgress)) {
          return ValidationResult(false, """
              |achievement_progress(com.calrivik.games.hub.data.entities.AchievementProgressEntity).
              | Expected:
              |""".trimMargin() + _infoAchievementProgress + """
              |
              | Found:
              |""".trimMargin() + _existingAchievementProgress)
        }
        val _columnsPlaySessions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaySessions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaySessions.put("gameId", TableInfo.Column("gameId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaySessions.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaySessions.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaySessions.put("endTime", TableInfo.Column("endTime", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaySessions.put("durationMs", TableInfo.Column("durationMs", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaySessions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaySessions: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlaySessions.add(TableInfo.Index("index_play_sessions_sessionId", true,
            listOf("sessionId"), listOf("ASC")))
        val _infoPlaySessions: TableInfo = TableInfo("play_sessions", _columnsPlaySessions,
            _foreignKeysPlaySessions, _indicesPlaySessions)
        val _existingPlaySessions: TableInfo = read(connection, "play_sessions")
        if (!_infoPlaySessions.equals(_existingPlaySessions)) {
          return ValidationResult(false, """
              |play_sessions(com.calrivik.games.hub.data.entities.PlaySessionEntity).
              | Expected:
              |""".trimMargin() + _infoPlaySessions + """
              |
              | Found:
              |""".trimMargin() + _existingPlaySessions)
        }
        val _columnsPlayerProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayerProfile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerProfile.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerProfile.put("avatarSymbol", TableInfo.Column("avatarSymbol", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerProfile.put("avatarUri", TableInfo.Column("avatarUri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerProfile.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerProfile.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayerProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayerProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlayerProfile: TableInfo = TableInfo("player_profile", _columnsPlayerProfile,
            _foreignKeysPlayerProfile, _indicesPlayerProfile)
        val _existingPlayerProfile: TableInfo = read(connection, "player_profile")
        if (!_infoPlayerProfile.equals(_existingPlayerProfile)) {
          return ValidationResult(false, """
              |player_profile(com.calrivik.games.hub.data.entities.PlayerProfileEntity).
              | Expected:
              |""".trimMargin() + _infoPlayerProfile + """
              |
              | Found:
              |""".trimMargin() + _existingPlayerProfile)
        }
        val _columnsActivityEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActivityEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityEvents.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityEvents.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityEvents.put("gameId", TableInfo.Column("gameId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityEvents.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityEvents.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityEvents.put("payloadJson", TableInfo.Column("payloadJson", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivityEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActivityEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActivityEvents: TableInfo = TableInfo("activity_events", _columnsActivityEvents,
            _foreignKeysActivityEvents, _indicesActivityEvents)
        val _existingActivityEvents: TableInfo = read(connection, "activity_events")
        if (!_infoActivityEvents.equals(_existingActivityEvents)) {
          return ValidationResult(false, """
              |activity_events(com.calrivik.games.hub.data.entities.ActivityEventEntity).
              | Expected:
              |""".trimMargin() + _infoActivityEvents + """
              |
              | Found:
              |""".trimMargin() + _existingActivityEvents)
        }
        val _columnsDailyStreaks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDailyStreaks.put("gameId", TableInfo.Column("gameId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyStreaks.put("currentStreak", TableInfo.Column("currentStreak", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyStreaks.put("longestStreak", TableInfo.Column("longestStreak", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyStreaks.put("lastCompletedDay", TableInfo.Column("lastCompletedDay",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyStreaks.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDailyStreaks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDailyStreaks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDailyStreaks: TableInfo = TableInfo("daily_streaks", _columnsDailyStreaks,
            _foreignKeysDailyStreaks, _indicesDailyStreaks)
        val _existingDailyStreaks: TableInfo = read(connection, "daily_streaks")
        if (!_infoDailyStreaks.equals(_existingDailyStreaks)) {
          return ValidationResult(false, """
              |daily_streaks(com.calrivik.games.hub.data.entities.DailyStreakEntity).
              | Expected:
              |""".trimMargin() + _infoDailyStreaks + """
              |
              | Found:
              |""".trimMargin() + _existingDailyStreaks)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "hub_games", "achievement_defs",
        "achievement_progress", "play_sessions", "player_profile", "activity_events",
        "daily_streaks")
  }

  public override fun clearAllTables() {
    super.performClear(false, "hub_games", "achievement_defs", "achievement_progress",
        "play_sessions", "player_profile", "activity_events", "daily_streaks")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(GameDao::class, GameDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AchievementDao::class, AchievementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionDao::class, SessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfileDao::class, ProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActivityDao::class, ActivityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StreakDao::class, StreakDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun gameDao(): GameDao = _gameDao.value

  public override fun achievementDao(): AchievementDao = _achievementDao.value

  public override fun sessionDao(): SessionDao = _sessionDao.value

  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun activityDao(): ActivityDao = _activityDao.value

  public override fun streakDao(): StreakDao = _streakDao.value
}
