/*
 * Builds the scrollable detail screen for one game. When the entity is null it shows a not-found
 * empty state and returns. Otherwise it turns the optional drawable into a 128×128 bitmap once per
 * drawable and fills a lazy column. The column starts with the header, install section and
 * actions, then adds streak, achievement, session and activity sections only when their State
 * values hold data. The section lists are read from those State values while the column content is
 * built.
 */
package com.calrivik.games.hub.ui.screens

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.calrivik.games.hub.R
import com.calrivik.games.hub.data.dao.AchievementWithProgress
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.DailyStreakEntity
import com.calrivik.games.hub.data.entities.HubGameEntity
import com.calrivik.games.hub.data.entities.PlaySessionEntity
import com.calrivik.games.hub.ui.components.AchievementRow
import com.calrivik.games.hub.ui.components.ActivityItemCard
import com.calrivik.library.ui.EmptyState

@Composable
internal fun GameDetailContent(
    paddingValues: PaddingValues,
    modifier: Modifier,
    entity: HubGameEntity?,
    context: Context,
    installed: Boolean,
    sessions: State<List<PlaySessionEntity>>,
    streak: State<DailyStreakEntity?>,
    achievements: State<List<AchievementWithProgress>>,
    activities: State<List<ActivityEventEntity>>,
    drawable: Drawable?
) {
    // The early return skips everything below it; the empty state starts from a fresh Modifier, so
    // only the padding is applied and the caller's modifier is not.
    if (entity == null) {
        EmptyState(
            text = stringResource(R.string.game_not_found),
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        )
        return
    }

    // Keyed on the drawable, so the conversion runs again only when a different drawable arrives;
    // a failed conversion gives null, the same as having no drawable, and GameHeader then receives
    // null.
    val bitmap = remember(drawable) {
        drawable?.let {
            try {
                it.toBitmap(128, 128)
            } catch (_: Exception) {
                null
            }
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize().padding(paddingValues),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { GameHeader(bitmap, entity) }
        item { GameInstallSection(context, entity, installed) }
        item { GameActions(entity, sessions) }

        // A null streak or one with both counts at zero is hidden; current 0 with longest 3 is
        // still shown.
        streak.value?.let { streakVal ->
            if (streakVal.currentStreak > 0 || streakVal.longestStreak > 0) {
                item { StreakWidget(streakVal) }
            }
        }

        if (achievements.value.isNotEmpty()) {
            // The title receives the unlocked count and the total, so 2 of 5 unlocked passes 2 and
            // 5 into the string.
            val unlocked = achievements.value.count { it.isUnlocked }
            item {
                Text(
                    stringResource(R.string.achievements, unlocked, achievements.value.size),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
            }
            // Lazy list keys must be unique; an achievement id is unique within its game.
            items(achievements.value, key = { it.achievementId }) { AchievementRow(it, null, false) }
        }

        if (sessions.value.isNotEmpty()) {
            item { ProfilePageSectionHeader(stringResource(R.string.recent_sessions)) }
            // Only the first 10 sessions, in the order the list already has, are shown; each row
            // is keyed by the session id.
            items(sessions.value.take(10), key = { it.id }) { SessionItem(it) }
        }

        if (activities.value.isNotEmpty()) {
            item { ProfilePageSectionHeader(stringResource(R.string.activity_log)) }
            // The prefix keeps these keys apart from the raw ids used as keys by the session rows
            // in the same lazy list.
            items(activities.value, key = { "activity-${it.id}" }) { ActivityItemCard(it) }
        }
    }
}
