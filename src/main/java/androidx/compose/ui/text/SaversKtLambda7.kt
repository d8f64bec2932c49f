/*
 * Implements one two-argument function object that acts as many small functions, chosen by the
 * byte passed when it is constructed. Codes 0 to 7 turn a text style value into something
 * storable. That result is either a single field or a list, and each nested value in a list goes
 * through save with a matching saver and the same SaveableHolder receiver. Codes 8 to 28, and
 * every other code, treat the receiver as a GapComposer and the second argument as an Int change
 * mask. They then either emit one icon or text label, or skip the group. Apart from the immutable
 * classId, no state is kept between calls.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.core.os.BundleKt
import com.calrivik.games.hub.R
import com.calrivik.library.ui.IconsKt

/**
 * Several saver and composable lambdas sharing one class; [classId] selects which one runs.
 */
class SaversKtLambda7(val classId: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on classId. Each branch expects its own types for receiver and value and casts
     * them with as, so a mismatched pair throws ClassCastException instead of returning null.
     * Every branch ends in a return, and the else branch catches all remaining codes.
     */
    override fun invoke(receiver: Any?, value: Any?): Any? {
        // classId is widened from Byte, so a negative code such as -1 stays negative. Like 29 to
        // 127, it lands in the else branch.
        when (classId.toInt()) {
            0 -> {

                // The holder is only handed on to each save call, so that every nested saver works
                // against the same SaveableHolder.
                val holder: SaveableHolder = receiver as SaveableHolder
                val style: SpanStyle = value as SpanStyle
                // Builds a 14-entry list whose positions are the only record of which field is
                // which. Index 0 is foreground color, 1 font size, 2 weight, 3 style, 4 synthesis,
                // 5 a fixed -1, and 6 the raw font feature settings. Indexes 7 to 13 hold letter
                // spacing, baseline shift, geometric transform, locale list, background,
                // decoration and shadow. Inserting or reordering entries changes this layout for
                // anything that reads it back.
                return arrayListOf<Any?>(
                    save(
                        style.textForegroundStyle.color,
                        ColorSaver,
                        holder
                    ),
                    save(style.fontSize, TextUnitSaver, holder),
                    save(style.fontWeight, FontWeightSaver, holder),
                    save(style.fontStyle, FontStyleSaver, holder),
                    save(style.fontSynthesis, FontSynthesisSaver, holder),
                    -1,
                    style.fontFeatureSettings,
                    save(
                        style.letterSpacing,
                        TextUnitSaver,
                        holder
                    ),
                    save(style.baselineShift, BaselineShiftSaver, holder),
                    save(
                        style.textGeometricTransform,
                        TextGeometricTransformSaver,
                        holder
                    ),
                    save(
                        style.localeList,
                        LocaleListSaver,
                        holder
                    ),
                    save(
                        style.background,
                        ColorSaver,
                        holder
                    ),
                    save(
                        style.textDecoration,
                        TextDecorationSaver,
                        holder
                    ),
                    save(style.shadow, ShadowSaver, holder)
                )
            }

            // Reduces a UrlAnnotation to its url alone. It reads only value, so no SaveableHolder
            // is needed.
            1 -> {

                val annotation: UrlAnnotation = value as UrlAnnotation
                return annotation.url
            }

            2 -> {

                // Cast first, so a wrong receiver fails before any of the four styles is saved.
                val holder: SaveableHolder = receiver as SaveableHolder
                val styles: TextLinkStyles = value as TextLinkStyles
                // Four entries in fixed order: base style, focused, hovered, pressed. Each goes
                // through SpanStyleSaver, and a state style that is null is passed to save as it
                // stands.
                return arrayListOf<Any?>(
                    save(styles.style, SpanStyleSaver, holder),
                    save(
                        styles.focusedStyle,
                        SpanStyleSaver,
                        holder
                    ),
                    save(
                        styles.hoveredStyle,
                        SpanStyleSaver,
                        holder
                    ),
                    save(styles.pressedStyle, SpanStyleSaver, holder)
                )
            }

            3 -> {

                val holder: SaveableHolder = receiver as SaveableHolder
                val style: PlatformParagraphStyle = value as PlatformParagraphStyle
                // Two entries. Index 0 stores the includeFontPadding boolean directly, and index 1
                // is the emoji support match passed through emojiSupportMatchSaver.
                return arrayListOf<Any?>(
                    style.includeFontPadding,
                    save(
                        style.emojiSupportMatch,
                        emojiSupportMatchSaver,
                        holder
                    )
                )
            }

            4 -> {

                // Reads only value; the receiver may be anything.
                val match: EmojiSupportMatch = value as EmojiSupportMatch
                // The match is stored as its value property alone.
                return match.value
            }

            5 -> {

                // A LineBreak is kept as its mask, one value for the whole setting.
                val lineBreak: LineBreak = value as LineBreak
                return lineBreak.mask
            }

            6 -> {

                val holder: SaveableHolder = receiver as SaveableHolder
                val motion: TextMotion = value as TextMotion
                // Index 0 holds the linearity via TextMotionLinearitySaver, and index 1 the
                // subpixel positioning flag as a plain boolean.
                return arrayListOf<Any?>(
                    save(
                        motion.linearity,
                        TextMotionLinearitySaver,
                        holder
                    ),
                    motion.subpixelTextPositioning
                )
            }

            7 -> {

                // Like branches 4 and 5, this reduces the object to a single property and ignores
                // the receiver.
                val linearity: TextMotion.Linearity = value as TextMotion.Linearity
                return linearity.value
            }

            8 -> {

                // From here to the end, the receiver must be a GapComposer and value an Int; a
                // null or non-Int value makes the cast throw.
                val composer = receiver as GapComposer
                // Worked example of the test below. changed = 0 gives arguments 0 and true, 2
                // gives 0 and false, and 3 gives 1 and true. changed = 6 behaves like 2, because
                // only the low two bits of changed reach the call.
                val changed = value as Int
                // Runs the content unless the composer can skip this group.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws the dashboard icon with a null first argument, 0L and a trailing 0,
                    // the same call shape as every icon branch in this function.
                    IconsKt.IconDashboard_iJQMabo(null, 0L, composer, 0)
                } else {
                    // On the skip path this is the only call, so nothing is emitted for the group.
                    composer.skipToGroupEnd()
                }
                // Both paths return Unit, which fits the Any? return type.
                return Unit
            }

            9 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                // Same gate as branch 8; only the icon drawn differs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Sports esports icon, same arguments as the dashboard call.
                    IconsKt.IconSportsEsports_iJQMabo(null, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Emoji events icon, same arguments as the other icons.
                    IconsKt.IconEmojiEvents_iJQMabo(null, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                // Same gate; branch 24 repeats this body exactly.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Person icon; classId 11 and 24 produce identical output.
                    IconsKt.IconPerson_iJQMabo(null, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Play icon with the shared icon arguments.
                    IconsKt.IconPlay_iJQMabo(null, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Resolves the filter_all string through the composer and shows it. Branches
                    // 13 to 16, 19 to 22 and 25 to 28 differ only in the resource id and otherwise
                    // pass identical arguments, including the final 0, 0, 131070.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.filter_all, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // filter_unlocked label, otherwise the same call as branch 13.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.filter_unlocked, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // filter_locked label, otherwise the same call as branch 13.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.filter_locked, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // all_games label with the shared text arguments.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.all_games, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The string is looked up only on the execute path, as in the other text
                    // branches.
                    val text: String = BundleKt.stringResource(R.string.app_name, composer)
                    // Unlike every other text branch, this one passes FontWeight.Bold in the fifth
                    // slot, and 196608 and 131038 in place of 0 and 131070 among the trailing
                    // ints.
                    IconsKt.Text__4IGK_g(
                        text,
                        null, 0L, 0L, FontWeight.Bold, 0L, 0L, 0, false, 0, 0, null,
                        composer, 196608, 0, 131038
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // More vert icon with the shared icon arguments.
                    IconsKt.IconMoreVert_iJQMabo(null, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branches 19 to 22 hold the four sort labels (last played, most played, name,
                    // completion), identical except for the resource id.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.sort_last_played, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // sort_most_played label, same arguments as branch 19.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.sort_most_played, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // sort_name label, same arguments as branch 19.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.sort_name, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // sort_completion label, same arguments as branch 19.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.sort_completion, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {

                // value is still cast to Int here, so a non-Int argument throws even though
                // nothing is drawn.
                val composer = receiver as GapComposer
                val changed = value as Int
                // Empty content: only skips the group when allowed.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                // When the gate allows execution, the branch just returns Unit with nothing
                // emitted.
                return Unit
            }

            24 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same body as branch 11.
                    IconsKt.IconPerson_iJQMabo(null, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // edit_profile label with the shared text arguments.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.edit_profile, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // display_name label with the shared text arguments.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.display_name, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // clear_cache_1 label with the shared text arguments.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.clear_cache_1, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {

                val composer = receiver as GapComposer
                val changed = value as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Longer message text resolved from its resource id, passed with the same
                    // arguments as the short labels.
                    IconsKt.Text__4IGK_g(
                        BundleKt.stringResource(R.string.this_will_delete_all_cached_games_achiev, composer),
                        null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {

                // Reached for any classId outside 0 to 28, including negative bytes. It behaves
                // exactly like branch 23.
                val composer = receiver as GapComposer
                val changed = value as Int
                // Empty content: only skips the group when allowed.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                // Unit again, so callers get the same result type whichever branch ran.
                return Unit
            }
        }
    }
}
