package com.calrivik.games.hub.data.dao

import androidx.sqlite.SQLiteConnection

import com.calrivik.games.hub.data.entities.AchievementDefEntity
import com.calrivik.games.hub.data.entities.AchievementProgressEntity
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.DailyStreakEntity
import com.calrivik.games.hub.data.entities.HubGameEntity
import com.calrivik.games.hub.data.entities.PlaySessionEntity
import com.calrivik.games.hub.data.entities.PlayerProfileEntity

/**
 * The DAOs' upserts in one function object. The selector byte picks the branch, and each
 * branch casts dao, entity and the argument to its own types, so a mismatched pair fails with
 * ClassCastException.
 */
class DaoUpsert(val dao: Any?, val entity: Any?, val selector: Byte) : Function1<Any?, Any?> {
	override fun invoke(connection: Any?): Any? = when (selector) {
		2.toByte() -> {
			val dao = dao as AchievementDao_Impl
			val entity = entity as AchievementDefEntity
			val connection = connection as SQLiteConnection
			// Writes through the caller's connection. As an upsert, a row with the same key is
			// updated instead of causing a conflict error. The branches below follow the same
			// pattern.
			dao.__upsertAdapterOfAchievementDefEntity.upsert(connection, entity)
			Unit
		}
		3.toByte() -> {
			val dao = dao as AchievementDao_Impl
			val entity = entity as AchievementProgressEntity
			val connection = connection as SQLiteConnection
			dao.__upsertAdapterOfAchievementProgressEntity.upsert(connection, entity)
			Unit
		}
		4.toByte() -> {
			val dao = dao as ActivityDao_Impl
			val entity = entity as ActivityEventEntity
			val connection = connection as SQLiteConnection
			dao.__upsertAdapterOfActivityEventEntity.upsert(connection, entity)
			Unit
		}
		5.toByte() -> {
			val dao = dao as GameDao_Impl
			val entity = entity as HubGameEntity
			val connection = connection as SQLiteConnection
			dao.__upsertAdapterOfHubGameEntity.upsert(connection, entity)
			Unit
		}
		6.toByte() -> {
			val dao = dao as ProfileDao_Impl
			val entity = entity as PlayerProfileEntity
			val connection = connection as SQLiteConnection
			dao.__upsertAdapterOfPlayerProfileEntity.upsert(connection, entity)
			Unit
		}
		7.toByte() -> {
			val dao = dao as SessionDao_Impl
			val entity = entity as PlaySessionEntity
			val connection = connection as SQLiteConnection
			dao.__upsertAdapterOfPlaySessionEntity.upsert(connection, entity)
			Unit
		}
		// 8: the streak upsert; the selectors 2 to 8 are the only ones the DAOs pass.
		else -> {
			val dao = dao as StreakDao_Impl
			val entity = entity as DailyStreakEntity
			val connection = connection as SQLiteConnection
			dao.__upsertAdapterOfDailyStreakEntity.upsert(connection, entity)
			Unit
		}
	}
}
