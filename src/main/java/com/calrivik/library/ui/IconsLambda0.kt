/*
 * Draws one icon composable chosen by the kind byte and passes the stored modifier and size
 * through. Kinds 0 and 2 to 9 each call a named icon function with the incoming Composer. Kind 1
 * draws the default text cursor handle, and any other kind falls back to IconEmojiEvents. The
 * incoming changed flags are not read; each icon call gets updateChangedFlags(1) instead.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.DefaultCursorHandle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import kotlin.jvm.functions.Function2

/**
 * kind defaults to 1, so an instance built without it draws the cursor handle.
 */
class IconsLambda0(
    private val size: DpSize,
    private val modifier: Modifier,
    private val kind: Byte = 1,
) : Function2<Composer, Int, Unit> {

    /**
     * This constructor takes the arguments in a different order. The Int is accepted but not kept,
     * and kind has no default here.
     */
    constructor(modifier: Modifier, size: DpSize, i: Int, kind: Byte) : this(size, modifier, kind)

    override fun invoke(p1: Composer, p2: Int) {
        // kind is widened to Int, so any value outside 0 to 9, negative ones included, reaches the
        // else branch.
        when (kind.toInt()) {
            0 -> {
                IconMoreVert(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }

            1 -> {
                // A specified size becomes the minimum size of a top-centred box around the handle.
                if (size != DpSize.Unspecified) {
                    // For example, a 24.dp by 24.dp size makes the box at least that large, with
                    // the handle itself, unmodified, pinned to the box's top centre.
                    Box(
                        modifier.requiredSizeIn(
                            minWidth = size.width,
                            minHeight = size.height,
                        ),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        DefaultCursorHandle()
                    }
                    return
                }
                // With an unspecified size the modifier goes straight to the handle and no box is
                // added.
                DefaultCursorHandle(modifier)
                return
            }

            2 -> {
                IconClose(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }

            3 -> {
                IconSearch(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }

            4 -> {
                IconRestore(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }

            5 -> {
                IconBackup(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }

            6 -> {
                IconPlay(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }

            7 -> {
                IconSportsEsports(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }

            8 -> {
                IconPerson(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }

            9 -> {
                IconDashboard(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }

            else -> {
                // This branch is reached for every kind not matched above, so it is the fallback
                // icon.
                IconEmojiEvents(
                    modifier,
                    size,
                    p1,
                    updateChangedFlags(1),
                )
                return
            }
        }
    }
}
