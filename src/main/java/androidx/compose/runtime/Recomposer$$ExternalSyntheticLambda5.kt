package androidx.compose.runtime

import androidx.compose.animation.`AnimatedContentKt$AnimatedContentImpl$5$1$6$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.`PagerState$scrollToPage$2`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.ComposeLifecycleOwner
import androidx.lifecycle.compose.`RememberLifecycleOwnerKt$$ExternalSyntheticLambda1`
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
import com.calrivik.games.hub.ui.screens.ProfileScreenItems2
import com.calrivik.games.hub.ui.screens.ProfileScreenItems4
import com.calrivik.games.hub.ui.screens.ProfileScreenNestedItems4
import com.calrivik.games.hub.ui.screens.SettingsScreenLambda9

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ResumeUndispatchedRunnable
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch

import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda0`

/**
 * One function object serves several callbacks. The selector byte picks the branch, and each
 * branch casts f$0, f$1 and the argument to its own types, so a mismatched pair fails with
 * ClassCastException.
 */
class `Recomposer$$ExternalSyntheticLambda5`(val `f$0`: Any?, val `f$1`: Any?, val `$r8$classId`: Byte) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (`$r8$classId`) {
		0.toByte() -> run {
			val recomposer = `f$0` as Recomposer
			val unregisterJob = `f$1` as Throwable?
			val throwable = p1 as Throwable?
			synchronized(recomposer.stateLock) {
				// The failure is attached only when both values exist; otherwise closeCause is set
				// to unregisterJob as given, which may be null.
				if (unregisterJob != null && throwable != null) {
					// A cancellation is expected during shutdown; only other failures are kept as suppressed.
					val realFailure = if (throwable is CancellationException) null else throwable
					realFailure?.let { unregisterJob.addSuppressed(it) }
				}
				// Both writes happen under stateLock, so a reader holding the lock never sees
				// ShutDown without its close cause.
				recomposer.closeCause = unregisterJob
				recomposer._state.updateState(null, Recomposer.State.ShutDown)
			}
			Unit
		}
		1.toByte() -> run {
			val parentOwner = `f$0` as LifecycleOwner?
			val lifecycleOwner = `f$1` as ComposeLifecycleOwner
			p1 as DisposableEffectScope
			val observer = `RememberLifecycleOwnerKt$$ExternalSyntheticLambda1`(lifecycleOwner, 0.toByte())

			// The parent's lifecycle drives the owner through this observer.
			parentOwner?.lifecycle?.addObserver(observer)

			// Without a parent, the owner is treated as resumed.
			if (parentOwner == null) {
				lifecycleOwner.parentLifecycleState = Lifecycle.Event.ON_RESUME.targetState
				lifecycleOwner.updateLifecycleState()
			}

			// The disposal result gets the parent, the observer and the owner, so the registration
			// made above can be undone.
			`AnimatedContentKt$AnimatedContentImpl$5$1$6$1$1$invoke$$inlined$onDispose$1`(
				parentOwner,
				observer,
				lifecycleOwner,
				2.toByte(),
			)
		}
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
		8.toByte() -> {
			val dao = `f$0` as StreakDao_Impl
			val entity = `f$1` as DailyStreakEntity
			val connection = p1 as SQLiteConnection
			dao.__upsertAdapterOfDailyStreakEntity.upsert(connection, entity)
			Unit
		}
		9.toByte() -> run {
			val unlocked = `f$0` as List<*>
			val localContinueGame = `f$1` as MutableState<*>
			val continueGame = p1 as LazyListIntervalContent
			// One leading item always comes first, so an empty list still shows it.
			continueGame.item(content = ComposableLambdaImpl(962940883, true, SettingsScreenLambda9(localContinueGame, 2.toByte())))
			val keyFactory = `ZipFilesKt$$ExternalSyntheticLambda0`(4.toByte())
			continueGame.items(
				count = unlocked.size,
				key = ProfileScreenItems2(keyFactory, unlocked, 2.toByte()),
				contentType = ProfileScreenItems2(unlocked, 3.toByte()),
				itemContent = ComposableLambdaImpl(
					802480018,
					true,
					ProfileScreenNestedItems4(unlocked, localContinueGame, 1.toByte()),
				),
			)
			Unit
		}
		10.toByte() -> run {
			val unlocked = `f$0` as State<*>
			val localContinueGame = `f$1` as Function1<*, *>
			val continueGame = p1 as LazyListIntervalContent
			// The state is read once while the list is built, and its value must be a List.
			val unlocked2 = unlocked.value as List<*>
			val keyFactory = `ZipFilesKt$$ExternalSyntheticLambda0`(6.toByte())
			continueGame.items(
				count = unlocked2.size,
				key = `Latch$await$2$2`(keyFactory, unlocked2, 5.toByte()),
				contentType = ProfileScreenItems2(unlocked2, 4.toByte()),
				itemContent = ComposableLambdaImpl(
					802480018,
					true,
					ProfileScreenItems4(unlocked2, localContinueGame, 1.toByte()),
				),
			)
			Unit
		}
		11.toByte() -> run {
			val pagerState = `f$0` as PagerState
			val coroutineScope = `f$1` as CoroutineScope
			val page = p1 as Int
			// Staying on the current page launches nothing. The scroll runs in the given scope, so
			// cancelling that scope stops it.
			if (pagerState.currentPage != page) {
				coroutineScope.launch(
					block = `PagerState$scrollToPage$2`(pagerState, page, null, 1.toByte()),
				)
			}
			Unit
		}
		else -> run {
			// Every other selector lands here. The pending runnable is removed so it does not run
			// after cancellation, and the throwable is ignored.
			val mainCoroutineDispatcher = `f$0` as HandlerContext
			val resumeRunnable = `f$1` as ResumeUndispatchedRunnable
			p1 as Throwable?
			mainCoroutineDispatcher.handler.removeCallbacks(resumeRunnable)
			Unit
		}
	}
}
