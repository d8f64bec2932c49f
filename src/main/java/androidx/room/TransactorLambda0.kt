package androidx.room

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.`SaversKt$ColorSaver$2`
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextMotion.Linearity
import androidx.compose.ui.unit.TextUnit
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.AnimatedSceneKey
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.window.layout.WindowMetricsCalculator
import com.calrivik.games.hub.data.GamesHubDatabase
import com.calrivik.games.hub.data.dao.AchievementWithProgress
import com.calrivik.games.hub.data.entities.ActivityEventEntity
import com.calrivik.games.hub.data.entities.HubGameEntity
import com.calrivik.games.hub.data.entities.PlaySessionEntity
import com.calrivik.games.hub.data.entities.PlayerProfileEntity
import kotlin.UnsignedKt

/** Runs one of several merged lambda bodies, chosen by [classId]. */
class TransactorLambda0(
    @JvmField val classId: Byte,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Values 0 to 28 pick a branch. Any other classId falls to the else branch and treats p0
        // as a SQLiteConnection. Each cast throws ClassCastException when p0 is not the expected
        // class. The List and Scene casts check only the outer type, because generic arguments are
        // erased.
        when (classId.toInt()) {
            0 -> return stepStatement(p0 as SQLiteStatement)
            1 -> return restoreSpanStyle(p0 as List<Any?>)
            2 -> return restorePlatformParagraphStyle(p0 as List<Any?>)
            3 -> return restoreEmojiSupportMatch(p0 as Int)
            4 -> return restoreLineBreak(p0 as Int)
            5 -> return restoreTextMotion(p0 as List<Any?>)
            6 -> return restoreTextMotionLinearity(p0 as Int)
            7 -> return unitResult(p0)
            8 -> return createAnimatedSceneKey(p0 as Scene<Any>)
            9 -> return readIntSet(p0 as SQLiteStatement)
            10 -> return passThroughCalculator(p0 as WindowMetricsCalculator)
            11 -> return runDatabaseCallback(p0 as SupportSQLiteDatabase)
            12 -> return countAchievementDefs(p0 as SQLiteConnection)
            13 -> return deleteAchievementProgress(p0 as SQLiteConnection)
            14 -> return deleteAchievementDefs(p0 as SQLiteConnection)
            15 -> return getUnlockedAchievements(p0 as SQLiteConnection)
            16 -> return getTotalUnlockedXp(p0 as SQLiteConnection)
            17 -> return getAllAchievements(p0 as SQLiteConnection)
            18 -> return getRecentActivityEvents(p0 as SQLiteConnection)
            19 -> return getAllActivityEvents(p0 as SQLiteConnection)
            20 -> return deleteActivityEvents(p0 as SQLiteConnection)
            21 -> return getTotalSessions(p0 as SQLiteConnection)
            22 -> return getHubGamesSorted(p0 as SQLiteConnection)
            23 -> return getTotalPlaytimeMs(p0 as SQLiteConnection)
            24 -> return getHubGamesByLastPlayed(p0 as SQLiteConnection)
            25 -> return deleteHubGames(p0 as SQLiteConnection)
            26 -> return getPlayerProfile(p0 as SQLiteConnection)
            27 -> return getPlayerProfileDirect(p0 as SQLiteConnection)
            28 -> return getAllPlaySessions(p0 as SQLiteConnection)
            else -> return getTotalSessionDurationMs(p0 as SQLiteConnection)
        }
    }

    /**
     * Advances one row. Returns true when a row is ready to read and false once the statement is
     * done.
     */
    private fun stepStatement(p0: SQLiteStatement): Boolean {
        return p0.step()
    }

    // Saved values of false or null stand for a missing optional field.
    @Suppress("UNCHECKED_CAST")
    private fun restoreSpanStyle(p0: List<Any?>): SpanStyle {
        // Each restore function takes a saved entry and returns the restored value. The result is
        // cast to the expected type, so a saved entry of the wrong form throws ClassCastException.
        val colorRestore = `SaversKt$ColorSaver$2`.INSTANCE
        val textUnitRestore = SaversKt.TextUnitSaver.`$restore` as Function1<Any?, Any?>

        // Positions are fixed: 0 color, 1 font size, 2 weight, 3 style, 4 synthesis, 6 feature
        // settings, 7 letter spacing, 8 baseline shift, 9 transform, 10 locale list, 11
        // background, 12 decoration, 13 shadow. Entry 5 is never read, so the other positions must
        // not be renumbered.
        val savedColor = p0[0]
        // Color, font size, letter spacing and background are required. A null entry for any of
        // them reaches !! and throws NullPointerException, unlike the fields that fall back to
        // null.
        val color = (if (savedColor != null) colorRestore.invoke(savedColor) as Color else null)!!
        val savedFontSize = p0[1]
        val fontSize = (if (savedFontSize != null) textUnitRestore.invoke(savedFontSize) as TextUnit else null)!!
        val savedFontWeight = p0[2]
        val fontWeight = if (savedFontWeight == false || savedFontWeight == null) null
            else (SaversKt.FontWeightSaver.referenceQueue as Function1<Any?, Any?>).invoke(savedFontWeight) as FontWeight
        val savedFontStyle = p0[3]
        val fontStyle = if (savedFontStyle == false || savedFontStyle == null) null
            else (SaversKt.FontStyleSaver.referenceQueue as Function1<Any?, Any?>).invoke(savedFontStyle) as FontStyle
        val savedFontSynthesis = p0[4]
        val fontSynthesis = if (savedFontSynthesis == false || savedFontSynthesis == null) null
            else (SaversKt.FontSynthesisSaver.referenceQueue as Function1<Any?, Any?>).invoke(savedFontSynthesis) as FontSynthesis
        val fontFeatureSettings = p0[6] as String?
        val savedLetterSpacing = p0[7]
        val letterSpacing = (if (savedLetterSpacing != null) textUnitRestore.invoke(savedLetterSpacing) as TextUnit else null)!!
        val savedBaselineShift = p0[8]
        val baselineShift = if (savedBaselineShift == false || savedBaselineShift == null) null
            else (SaversKt.BaselineShiftSaver.referenceQueue as Function1<Any?, Any?>).invoke(savedBaselineShift) as BaselineShift
        val savedTransform = p0[9]
        val textGeometricTransform = if (savedTransform == false || savedTransform == null) null
            else (SaversKt.TextGeometricTransformSaver.referenceQueue as Function1<Any?, Any?>).invoke(savedTransform) as TextGeometricTransform
        val savedLocaleList = p0[10]
        val localeList = if (savedLocaleList == false || savedLocaleList == null) null
            else (SaversKt.LocaleListSaver.referenceQueue as Function1<Any?, Any?>).invoke(savedLocaleList) as LocaleList
        val savedBackground = p0[11]
        val background = (if (savedBackground != null) colorRestore.invoke(savedBackground) as Color else null)!!
        val savedDecoration = p0[12]
        val textDecoration = if (savedDecoration == false || savedDecoration == null) null
            else (SaversKt.TextDecorationSaver.referenceQueue as Function1<Any?, Any?>).invoke(savedDecoration) as TextDecoration
        val savedShadow = p0[13]
        val shadow = if (savedShadow == false || savedShadow == null) null
            else (SaversKt.ShadowSaver.referenceQueue as Function1<Any?, Any?>).invoke(savedShadow) as Shadow

        return SpanStyle(color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontSynthesis = fontSynthesis,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            textGeometricTransform = textGeometricTransform,
            localeList = localeList,
            background = background,
            textDecoration = textDecoration,
            shadow = shadow,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun restorePlatformParagraphStyle(p0: List<Any?>): PlatformParagraphStyle {
        val includeFontPadding = (p0[0] as Boolean?)!!
        val savedMatch = p0[1]
        // Although this entry is restored like the optional span fields, false or null also ends
        // at !! and throws. Both entries of the list are required.
        val emojiSupportMatch = (if (savedMatch == false || savedMatch == null) null
            else (TextRangeKt.emojiSupportMatchSaver.referenceQueue as Function1<Any?, Any?>).invoke(savedMatch) as EmojiSupportMatch)!!
        return PlatformParagraphStyle(emojiSupportMatch, includeFontPadding)
    }

    /**
     * Rebuilds the value from the Int it was saved as.
     */
    private fun restoreEmojiSupportMatch(p0: Int): EmojiSupportMatch {
        return EmojiSupportMatch(p0)
    }

    /**
     * Rebuilds the value from the Int it was saved as.
     */
    private fun restoreLineBreak(p0: Int): LineBreak {
        return LineBreak(p0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun restoreTextMotion(p0: List<Any?>): TextMotion {
        val savedLinearity = p0[0]
        // A false or null linearity reaches !! and throws, so linearity is required here. Entry 1
        // must be a non-null Boolean for the same reason.
        val linearity = (if (savedLinearity == false || savedLinearity == null) null
            else (TextRangeKt.TextMotionLinearitySaver.referenceQueue as Function1<Any?, Any?>).invoke(savedLinearity) as Linearity)!!
        val subpixelTextPositioning = (p0[1] as Boolean?)!!
        return TextMotion(linearity, subpixelTextPositioning)
    }

    /**
     * Rebuilds the linearity from the Int it was saved as.
     */
    private fun restoreTextMotionLinearity(p0: Int): TextMotion.Linearity {
        return Linearity(p0)
    }

    private fun unitResult(p0: Any?): Unit {
    }

    private fun createAnimatedSceneKey(p0: Scene<Any>): AnimatedSceneKey<Any> {
        // Wraps the given scene as the key. A new key is built on every call.
        return AnimatedSceneKey<Any>(scene = p0)
    }

    private fun readIntSet(p0: SQLiteStatement): Set<Int> {
        // Reads column 0 of every remaining row. Duplicate values collapse into one element, and
        // toInt keeps only the low 32 bits of each. No rows give an empty set.
        return buildSet {
            while (p0.step()) {
                add(p0.getLong(0).toInt())
            }
        }
    }

    private fun passThroughCalculator(p0: WindowMetricsCalculator): WindowMetricsCalculator {
        return p0
    }

    private fun runDatabaseCallback(p0: SupportSQLiteDatabase): Any? {
        return GamesHubDatabase.onCreateLambda(p0)
    }

    private fun countAchievementDefs(p0: SQLiteConnection): Int {
        val prepared = p0.prepare("SELECT COUNT(*) FROM achievement_defs")

        return try {
            // COUNT(*) always yields exactly one row, so the 0 branch is reached only if step
            // reports no row. The count is narrowed with toInt.
            if (prepared.step()) prepared.getLong(0).toInt() else 0
        } finally {
            prepared.close()
        }
    }

    private fun deleteAchievementProgress(p0: SQLiteConnection): Unit {
        val prepared = p0.prepare("DELETE FROM achievement_progress")

        try {
            // A DELETE returns no rows, so one step runs it in full. close in finally releases the
            // statement even when step throws.
            prepared.step()
        } finally {
            prepared.close()
        }
    }

    private fun deleteAchievementDefs(p0: SQLiteConnection): Unit {
        val prepared = p0.prepare("DELETE FROM achievement_defs")

        try {
            // One step runs the whole DELETE. The finally block closes the statement on both
            // success and failure.
            prepared.step()
        } finally {
            prepared.close()
        }
    }

    private fun getUnlockedAchievements(p0: SQLiteConnection): List<AchievementWithProgress> {
        // The WHERE test on p.isUnlocked drops every row the LEFT JOIN padded with nulls. Only
        // definitions with a progress row whose isUnlocked is 1 come back, so the COALESCE
        // defaults never take effect in this query. Newest unlock comes first.
        val prepared = p0.prepare("\n" +
                "        SELECT\n" +
                "            d.gameId, d.achievementId, d.name, d.description, d.xpReward,\n" +
                "            d.targetProgress, d.isSecret, d.tier, d.iconResName,\n" +
                "            COALESCE(p.progress, 0) as progress,\n" +
                "            COALESCE(p.isUnlocked, 0) as isUnlocked,\n" +
                "            p.unlockedAt as unlockedAt\n" +
                "        FROM achievement_defs d\n" +
                "        LEFT JOIN achievement_progress p\n" +
                "            ON p.gameId = d.gameId AND p.achievementId = d.achievementId\n" +
                "        WHERE p.isUnlocked = 1\n" +
                "        ORDER BY p.unlockedAt DESC\n" +
                "    ")

        return try {
            // Rows are added in query order, so the list keeps the newest-unlock-first sort. No
            // rows give an empty list.
            val result = mutableListOf<AchievementWithProgress>()
            while (prepared.step()) {
                // Columns are read by fixed position, so this mapping must follow the SELECT list:
                // 0 to 8 come from d, 9 is progress, 10 is isUnlocked and 11 is unlockedAt.
                // Reordering the SELECT without changing these indexes shifts every field. Integer
                // flags read as true for any nonzero value.
                val item = AchievementWithProgress(
                    gameId = prepared.getText(0),
                    achievementId = prepared.getText(1),
                    name = prepared.getText(2),
                    description = prepared.getText(3),
                    xpReward = prepared.getLong(4).toInt(),
                    targetProgress = prepared.getLong(5).toInt(),
                    isSecret = prepared.getLong(6).toInt() != 0,
                    tier = prepared.getText(7),
                    iconResName = if (prepared.isNull(8)) null else prepared.getText(8),
                    progress = prepared.getLong(9).toInt(),
                    isUnlocked = prepared.getLong(10).toInt() != 0,
                    unlockedAt = if (prepared.isNull(11)) null else prepared.getLong(11)
                )
                result.add(item)
            }
            result
        } finally {
            prepared.close()
        }
    }

    private fun getTotalUnlockedXp(p0: SQLiteConnection): Int {
        // The inner join with the WHERE test counts only definitions that have an unlocked
        // progress row. With none, SUM is NULL and COALESCE gives 0.
        val prepared = p0.prepare("\n" +
                "        SELECT COALESCE(SUM(d.xpReward), 0)\n" +
                "        FROM achievement_defs d\n" +
                "        INNER JOIN achievement_progress p\n" +
                "            ON p.gameId = d.gameId AND p.achievementId = d.achievementId\n" +
                "        WHERE p.isUnlocked = 1\n" +
                "    ")

        return try {
            // An aggregate always returns one row. toInt wraps a total above Int.MAX_VALUE, as in
            // getTotalSessions.
            if (prepared.step()) prepared.getLong(0).toInt() else 0
        } finally {
            prepared.close()
        }
    }

    private fun getAllAchievements(p0: SQLiteConnection): List<AchievementWithProgress> {
        // Each definition appears once per matching progress row. A definition with no match
        // appears once, with progress 0 and isUnlocked 0. Within one game, SQLite sorts NULL last
        // under DESC, so unlocked rows come first, then locked rows that have progress, then
        // definitions with no progress row. Each group is ordered by name.
        val prepared = p0.prepare("\n" +
                "        SELECT\n" +
                "            d.gameId, d.achievementId, d.name, d.description, d.xpReward,\n" +
                "            d.targetProgress, d.isSecret, d.tier, d.iconResName,\n" +
                "            COALESCE(p.progress, 0) as progress,\n" +
                "            COALESCE(p.isUnlocked, 0) as isUnlocked,\n" +
                "            p.unlockedAt as unlockedAt\n" +
                "        FROM achievement_defs d\n" +
                "        LEFT JOIN achievement_progress p\n" +
                "            ON p.gameId = d.gameId AND p.achievementId = d.achievementId\n" +
                "        ORDER BY d.gameId ASC, p.isUnlocked DESC, d.name ASC\n" +
                "    ")

        return try {
            val result = mutableListOf<AchievementWithProgress>()
            while (prepared.step()) {
                // Same positional mapping as getUnlockedAchievements. It must stay in step with
                // this query's SELECT list, which lists the same columns in the same order.
                val item = AchievementWithProgress(
                    gameId = prepared.getText(0),
                    achievementId = prepared.getText(1),
                    name = prepared.getText(2),
                    description = prepared.getText(3),
                    xpReward = prepared.getLong(4).toInt(),
                    targetProgress = prepared.getLong(5).toInt(),
                    isSecret = prepared.getLong(6).toInt() != 0,
                    tier = prepared.getText(7),
                    iconResName = if (prepared.isNull(8)) null else prepared.getText(8),
                    progress = prepared.getLong(9).toInt(),
                    isUnlocked = prepared.getLong(10).toInt() != 0,
                    unlockedAt = if (prepared.isNull(11)) null else prepared.getLong(11)
                )
                result.add(item)
            }
            result
        } finally {
            prepared.close()
        }
    }

    private fun getRecentActivityEvents(p0: SQLiteConnection): List<ActivityEventEntity> {
        val prepared = p0.prepare("SELECT * FROM activity_events ORDER BY timestamp DESC LIMIT ?")

        try {
            // Binds the only placeholder, the LIMIT. Parameters count from 1, so at most the 50
            // newest events are returned.
            prepared.bindLong(1, 50L)
            // With SELECT *, column order depends on the table layout. Each position is therefore
            // looked up by name once, before stepping, instead of being hard-coded.
            val _columnIndexOfId = UnsignedKt.getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfTimestamp = UnsignedKt.getColumnIndexOrThrow(prepared, "timestamp")
            val _columnIndexOfType = UnsignedKt.getColumnIndexOrThrow(prepared, "type")
            val _columnIndexOfGameId = UnsignedKt.getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfTitle = UnsignedKt.getColumnIndexOrThrow(prepared, "title")
            val _columnIndexOfDescription = UnsignedKt.getColumnIndexOrThrow(prepared, "description")
            val _columnIndexOfPayloadJson = UnsignedKt.getColumnIndexOrThrow(prepared, "payloadJson")
            val _result = mutableListOf<ActivityEventEntity>()
            while (prepared.step()) {
                val _item = ActivityEventEntity(
                    id = prepared.getLong(_columnIndexOfId),
                    timestamp = prepared.getLong(_columnIndexOfTimestamp),
                    type = prepared.getText(_columnIndexOfType),
                    gameId = if (prepared.isNull(_columnIndexOfGameId)) null else prepared.getText(_columnIndexOfGameId),
                    title = prepared.getText(_columnIndexOfTitle),
                    description = if (prepared.isNull(_columnIndexOfDescription)) null else prepared.getText(_columnIndexOfDescription),
                    payloadJson = if (prepared.isNull(_columnIndexOfPayloadJson)) null else prepared.getText(_columnIndexOfPayloadJson)
                )
                _result.add(_item)
            }
            return _result
        } finally {
            prepared.close()
        }
    }

    private fun getAllActivityEvents(p0: SQLiteConnection): List<ActivityEventEntity> {
        val prepared = p0.prepare("SELECT * FROM activity_events ORDER BY timestamp DESC")

        try {
            val _columnIndexOfId = UnsignedKt.getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfTimestamp = UnsignedKt.getColumnIndexOrThrow(prepared, "timestamp")
            val _columnIndexOfType = UnsignedKt.getColumnIndexOrThrow(prepared, "type")
            val _columnIndexOfGameId = UnsignedKt.getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfTitle = UnsignedKt.getColumnIndexOrThrow(prepared, "title")
            val _columnIndexOfDescription = UnsignedKt.getColumnIndexOrThrow(prepared, "description")
            val _columnIndexOfPayloadJson = UnsignedKt.getColumnIndexOrThrow(prepared, "payloadJson")
            val _result = mutableListOf<ActivityEventEntity>()
            while (prepared.step()) {
                val _item = ActivityEventEntity(
                    id = prepared.getLong(_columnIndexOfId),
                    timestamp = prepared.getLong(_columnIndexOfTimestamp),
                    type = prepared.getText(_columnIndexOfType),
                    gameId = if (prepared.isNull(_columnIndexOfGameId)) null else prepared.getText(_columnIndexOfGameId),
                    title = prepared.getText(_columnIndexOfTitle),
                    description = if (prepared.isNull(_columnIndexOfDescription)) null else prepared.getText(_columnIndexOfDescription),
                    payloadJson = if (prepared.isNull(_columnIndexOfPayloadJson)) null else prepared.getText(_columnIndexOfPayloadJson)
                )
                _result.add(_item)
            }
            return _result
        } finally {
            prepared.close()
        }
    }

    private fun deleteActivityEvents(p0: SQLiteConnection): Unit {
        val prepared = p0.prepare("DELETE FROM activity_events")

        try {
            // One step clears the whole table. close still runs if step throws.
            prepared.step()
        } finally {
            prepared.close()
        }
    }

    private fun getTotalSessions(p0: SQLiteConnection): Int {
        // SUM over an empty table yields NULL, and COALESCE turns that into 0.
        val prepared = p0.prepare("SELECT COALESCE(SUM(totalSessions), 0) FROM hub_games")

        return try {
            // toInt keeps only the low 32 bits, so a total above Int.MAX_VALUE wraps. For example,
            // 2147483648 becomes -2147483648.
            if (prepared.step()) prepared.getLong(0).toInt() else 0
        } finally {
            prepared.close()
        }
    }

    private fun getHubGamesSorted(p0: SQLiteConnection): List<HubGameEntity> {
        // SQLite places NULL lastPlayedAt last under DESC, so games never played follow played
        // ones. displayName breaks ties, including among the never-played games.
        val prepared = p0.prepare("SELECT * FROM hub_games ORDER BY lastPlayedAt DESC, displayName ASC")

        try {
            val _columnIndexOfGameId = UnsignedKt.getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfPackageName = UnsignedKt.getColumnIndexOrThrow(prepared, "packageName")
            val _columnIndexOfDisplayName = UnsignedKt.getColumnIndexOrThrow(prepared, "displayName")
            val _columnIndexOfDescription = UnsignedKt.getColumnIndexOrThrow(prepared, "description")
            val _columnIndexOfVersionName = UnsignedKt.getColumnIndexOrThrow(prepared, "versionName")
            val _columnIndexOfVersionCode = UnsignedKt.getColumnIndexOrThrow(prepared, "versionCode")
            val _columnIndexOfRegisteredAt = UnsignedKt.getColumnIndexOrThrow(prepared, "registeredAt")
            val _columnIndexOfLastSeenAt = UnsignedKt.getColumnIndexOrThrow(prepared, "lastSeenAt")
            val _columnIndexOfLastPlayedAt = UnsignedKt.getColumnIndexOrThrow(prepared, "lastPlayedAt")
            val _columnIndexOfTotalPlaytimeMs = UnsignedKt.getColumnIndexOrThrow(prepared, "totalPlaytimeMs")
            val _columnIndexOfTotalSessions = UnsignedKt.getColumnIndexOrThrow(prepared, "totalSessions")
            val _result = mutableListOf<HubGameEntity>()
            while (prepared.step()) {
                // Nullable columns are checked with isNull before reading. The non-null ones are
                // read directly, so they assume the stored value is present.
                val _item = HubGameEntity(
                    gameId = prepared.getText(_columnIndexOfGameId),
                    packageName = prepared.getText(_columnIndexOfPackageName),
                    displayName = prepared.getText(_columnIndexOfDisplayName),
                    description = if (prepared.isNull(_columnIndexOfDescription)) null else prepared.getText(_columnIndexOfDescription),
                    versionName = if (prepared.isNull(_columnIndexOfVersionName)) null else prepared.getText(_columnIndexOfVersionName),
                    versionCode = if (prepared.isNull(_columnIndexOfVersionCode)) null else prepared.getLong(_columnIndexOfVersionCode),
                    registeredAt = prepared.getLong(_columnIndexOfRegisteredAt),
                    lastSeenAt = prepared.getLong(_columnIndexOfLastSeenAt),
                    lastPlayedAt = if (prepared.isNull(_columnIndexOfLastPlayedAt)) null else prepared.getLong(_columnIndexOfLastPlayedAt),
                    totalPlaytimeMs = prepared.getLong(_columnIndexOfTotalPlaytimeMs),
                    totalSessions = prepared.getLong(_columnIndexOfTotalSessions).toInt()
                )
                _result.add(_item)
            }
            return _result
        } finally {
            prepared.close()
        }
    }

    private fun getTotalPlaytimeMs(p0: SQLiteConnection): Long {
        val prepared = p0.prepare("SELECT COALESCE(SUM(totalPlaytimeMs), 0) FROM hub_games")

        return try {
            // Kept as Long with no narrowing, so large millisecond totals do not wrap the way the
            // Int sums do.
            if (prepared.step()) prepared.getLong(0) else 0L
        } finally {
            prepared.close()
        }
    }

    private fun getHubGamesByLastPlayed(p0: SQLiteConnection): List<HubGameEntity> {
        // No tie-break is given. Games with equal lastPlayedAt come back in an order SQLite does
        // not fix, and that includes all never-played games, which sort last.
        val prepared = p0.prepare("SELECT * FROM hub_games ORDER BY lastPlayedAt DESC")

        try {
            val _columnIndexOfGameId = UnsignedKt.getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfPackageName = UnsignedKt.getColumnIndexOrThrow(prepared, "packageName")
            val _columnIndexOfDisplayName = UnsignedKt.getColumnIndexOrThrow(prepared, "displayName")
            val _columnIndexOfDescription = UnsignedKt.getColumnIndexOrThrow(prepared, "description")
            val _columnIndexOfVersionName = UnsignedKt.getColumnIndexOrThrow(prepared, "versionName")
            val _columnIndexOfVersionCode = UnsignedKt.getColumnIndexOrThrow(prepared, "versionCode")
            val _columnIndexOfRegisteredAt = UnsignedKt.getColumnIndexOrThrow(prepared, "registeredAt")
            val _columnIndexOfLastSeenAt = UnsignedKt.getColumnIndexOrThrow(prepared, "lastSeenAt")
            val _columnIndexOfLastPlayedAt = UnsignedKt.getColumnIndexOrThrow(prepared, "lastPlayedAt")
            val _columnIndexOfTotalPlaytimeMs = UnsignedKt.getColumnIndexOrThrow(prepared, "totalPlaytimeMs")
            val _columnIndexOfTotalSessions = UnsignedKt.getColumnIndexOrThrow(prepared, "totalSessions")
            val _result = mutableListOf<HubGameEntity>()
            while (prepared.step()) {
                val _item = HubGameEntity(
                    gameId = prepared.getText(_columnIndexOfGameId),
                    packageName = prepared.getText(_columnIndexOfPackageName),
                    displayName = prepared.getText(_columnIndexOfDisplayName),
                    description = if (prepared.isNull(_columnIndexOfDescription)) null else prepared.getText(_columnIndexOfDescription),
                    versionName = if (prepared.isNull(_columnIndexOfVersionName)) null else prepared.getText(_columnIndexOfVersionName),
                    versionCode = if (prepared.isNull(_columnIndexOfVersionCode)) null else prepared.getLong(_columnIndexOfVersionCode),
                    registeredAt = prepared.getLong(_columnIndexOfRegisteredAt),
                    lastSeenAt = prepared.getLong(_columnIndexOfLastSeenAt),
                    lastPlayedAt = if (prepared.isNull(_columnIndexOfLastPlayedAt)) null else prepared.getLong(_columnIndexOfLastPlayedAt),
                    totalPlaytimeMs = prepared.getLong(_columnIndexOfTotalPlaytimeMs),
                    totalSessions = prepared.getLong(_columnIndexOfTotalSessions).toInt()
                )
                _result.add(_item)
            }
            return _result
        } finally {
            prepared.close()
        }
    }

    private fun deleteHubGames(p0: SQLiteConnection): Unit {
        val prepared = p0.prepare("DELETE FROM hub_games")

        try {
            // One step clears the whole table. close still runs if step throws.
            prepared.step()
        } finally {
            prepared.close()
        }
    }

    private fun getPlayerProfile(p0: SQLiteConnection): PlayerProfileEntity? {
        // The profile is the row with id 0. A single step returns it, or null when that row is
        // absent.
        val prepared = p0.prepare("SELECT * FROM player_profile WHERE id = 0 LIMIT 1")

        try {
            val _columnIndexOfId = UnsignedKt.getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfDisplayName = UnsignedKt.getColumnIndexOrThrow(prepared, "displayName")
            val _columnIndexOfAvatarSymbol = UnsignedKt.getColumnIndexOrThrow(prepared, "avatarSymbol")
            val _columnIndexOfAvatarUri = UnsignedKt.getColumnIndexOrThrow(prepared, "avatarUri")
            val _columnIndexOfCreatedAt = UnsignedKt.getColumnIndexOrThrow(prepared, "createdAt")
            val _columnIndexOfTitle = UnsignedKt.getColumnIndexOrThrow(prepared, "title")
            return if (prepared.step()) {
                // id is narrowed with toInt. Under the WHERE clause it is always 0 here.
                PlayerProfileEntity(
                    id = prepared.getLong(_columnIndexOfId).toInt(),
                    displayName = prepared.getText(_columnIndexOfDisplayName),
                    avatarSymbol = if (prepared.isNull(_columnIndexOfAvatarSymbol)) null else prepared.getText(_columnIndexOfAvatarSymbol),
                    avatarUri = if (prepared.isNull(_columnIndexOfAvatarUri)) null else prepared.getText(_columnIndexOfAvatarUri),
                    createdAt = prepared.getLong(_columnIndexOfCreatedAt),
                    title = if (prepared.isNull(_columnIndexOfTitle)) null else prepared.getText(_columnIndexOfTitle)
                )
            } else {
                null
            }
        } finally {
            prepared.close()
        }
    }

    private fun getPlayerProfileDirect(p0: SQLiteConnection): PlayerProfileEntity? {
        // Same query and mapping as getPlayerProfile. A change to either mapping has to be made in
        // both to keep the results equal.
        val prepared = p0.prepare("SELECT * FROM player_profile WHERE id = 0 LIMIT 1")

        try {
            val _columnIndexOfId = UnsignedKt.getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfDisplayName = UnsignedKt.getColumnIndexOrThrow(prepared, "displayName")
            val _columnIndexOfAvatarSymbol = UnsignedKt.getColumnIndexOrThrow(prepared, "avatarSymbol")
            val _columnIndexOfAvatarUri = UnsignedKt.getColumnIndexOrThrow(prepared, "avatarUri")
            val _columnIndexOfCreatedAt = UnsignedKt.getColumnIndexOrThrow(prepared, "createdAt")
            val _columnIndexOfTitle = UnsignedKt.getColumnIndexOrThrow(prepared, "title")
            // Only the first row is read. LIMIT 1 already guarantees there is at most one.
            return if (prepared.step()) {
                PlayerProfileEntity(
                    id = prepared.getLong(_columnIndexOfId).toInt(),
                    displayName = prepared.getText(_columnIndexOfDisplayName),
                    avatarSymbol = if (prepared.isNull(_columnIndexOfAvatarSymbol)) null else prepared.getText(_columnIndexOfAvatarSymbol),
                    avatarUri = if (prepared.isNull(_columnIndexOfAvatarUri)) null else prepared.getText(_columnIndexOfAvatarUri),
                    createdAt = prepared.getLong(_columnIndexOfCreatedAt),
                    title = if (prepared.isNull(_columnIndexOfTitle)) null else prepared.getText(_columnIndexOfTitle)
                )
            } else {
                null
            }
        } finally {
            prepared.close()
        }
    }

    private fun getAllPlaySessions(p0: SQLiteConnection): List<PlaySessionEntity> {
        // Newest sessions come first. endTime and durationMs stay null wherever the stored column
        // is null.
        val prepared = p0.prepare("SELECT * FROM play_sessions ORDER BY startTime DESC")

        try {
            val _columnIndexOfId = UnsignedKt.getColumnIndexOrThrow(prepared, "id")
            val _columnIndexOfGameId = UnsignedKt.getColumnIndexOrThrow(prepared, "gameId")
            val _columnIndexOfSessionId = UnsignedKt.getColumnIndexOrThrow(prepared, "sessionId")
            val _columnIndexOfStartTime = UnsignedKt.getColumnIndexOrThrow(prepared, "startTime")
            val _columnIndexOfEndTime = UnsignedKt.getColumnIndexOrThrow(prepared, "endTime")
            val _columnIndexOfDurationMs = UnsignedKt.getColumnIndexOrThrow(prepared, "durationMs")
            val _result = mutableListOf<PlaySessionEntity>()
            while (prepared.step()) {
                // Sessions with a null durationMs keep it null here. getTotalSessionDurationMs
                // skips those values when it sums.
                val _item = PlaySessionEntity(
                    id = prepared.getLong(_columnIndexOfId),
                    gameId = prepared.getText(_columnIndexOfGameId),
                    sessionId = prepared.getText(_columnIndexOfSessionId),
                    startTime = prepared.getLong(_columnIndexOfStartTime),
                    endTime = if (prepared.isNull(_columnIndexOfEndTime)) null else prepared.getLong(_columnIndexOfEndTime),
                    durationMs = if (prepared.isNull(_columnIndexOfDurationMs)) null else prepared.getLong(_columnIndexOfDurationMs)
                )
                _result.add(_item)
            }
            return _result
        } finally {
            prepared.close()
        }
    }

    private fun getTotalSessionDurationMs(p0: SQLiteConnection): Long {
        // Rows with a null endTime are excluded. SUM also skips null durationMs values, and
        // COALESCE gives 0 when nothing remains to add.
        val prepared = p0.prepare("SELECT COALESCE(SUM(durationMs), 0) FROM play_sessions WHERE endTime IS NOT NULL")

        return try {
            if (prepared.step()) prepared.getLong(0) else 0L
        } finally {
            prepared.close()
        }
    }
}
