package androidx.compose.runtime

import androidx.sqlite.SQLiteConnection

import com.calrivik.games.hub.data.dao.AchievementDao_Impl
import com.calrivik.games.hub.data.dao.ActivityDao_Impl
import com.calrivik.games.hub.data.dao.GameDao_Impl
import com.calrivik.games.hub.data.dao.ProfileDao_Impl
import com.calrivik.games.hub.data.dao.SessionDao_Impl
import com.calrivik.games.hub.data.dao.StreakDao_Impl
import com.calrivik.games.hub.data.entities.AchievementDefEntity
import com.calrivik.games.hub.data.entities.AchievementProgressEntity
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.DailyStreakEntity
import com.calrivik.games.hub.data.entities.HubGameEntity
import com.calrivik.games.hub.data.entities.PlaySessionEntity
import com.calrivik.games.hub.data.entities.PlayerProfileEntity

/**
 * One function object serves several callbacks. The selector byte picks the branch, and each
 * branch casts f$0, f$1 and the argument to its own types, so a mismatched pair fails with
 * ClassCastException.
 */
class `Recomposer$$ExternalSyntheticLambda5`(val `f$0`: Any?, val `f$1`: Any?, val `$r8$classId`: Byte) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (`$r8$classId`) {
		2.toByte() -> {
			val dao = `f$0` as AchievementDao_Impl
			val entity = `f$1` as AchievementDefEntity
			val connection = p1 as SQLiteConnection
			// Writes through the caller's connection. As an upsert, a row with the same key is
			// updated instead of causing a conflict error. The branches below follow the same
			// pattern.
			dao.__upsertAdapterOfAchievementDefEntity.upsert(connection, entity)
			Unit
		}
		3.toByte() -> {
			val dao = `f$0` as AchievementDao_Impl
			val entity = `f$1` as AchievementProgressEntity
			val connection = p1 as SQLiteConnection
			dao.__upsertAdapterOfAchievementProgressEntity.upsert(connection, entity)
			Unit
		}
		4.toByte() -> {
			val dao = `f$0` as ActivityDao_Impl
			val entity = `f$1` as ActivityEventEntity
			val connection = p1 as SQLiteConnection
			dao.__upsertAdapterOfActivityEventEntity.upsert(connection, entity)
			Unit
		}
		5.toByte() -> {
			val dao = `f$0` as GameDao_Impl
			val entity = `f$1` as HubGameEntity
			val connection = p1 as SQLiteConnection
			dao.__upsertAdapterOfHubGameEntity.upsert(connection, entity)
			Unit
		}
		6.toByte() -> {
			val dao = `f$0` as ProfileDao_Impl
			val entity = `f$1` as PlayerProfileEntity
			val connection = p1 as SQLiteConnection
			dao.__upsertAdapterOfPlayerProfileEntity.upsert(connection, entity)
			Unit
		}
		7.toByte() -> {
			val dao = `f$0` as SessionDao_Impl
			val entity = `f$1` as PlaySessionEntity
			val connection = p1 as SQLiteConnection
			dao.__upsertAdapterOfPlaySessionEntity.upsert(connection, entity)
			Unit
		}
		// 8: the streak upsert; the selectors 2 to 8 are the only ones the DAOs pass.
		else -> {
			val dao = `f$0` as StreakDao_Impl
			val entity = `f$1` as DailyStreakEntity
			val connection = p1 as SQLiteConnection
			dao.__upsertAdapterOfDailyStreakEntity.upsert(connection, entity)
			Unit
		}
	}
}
