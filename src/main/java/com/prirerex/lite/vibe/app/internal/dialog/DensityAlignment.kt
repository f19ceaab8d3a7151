package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The crush bonus card's coupon placement: centred horizontally, 198dp from the top (as [OffsetCalculator]
 * places it), converted with [density].
 */
class DensityAlignment(private val density: Density) : Alignment {

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val left = space.width / 2 - size.width / 2
        val top = with(density) { 198.dp.roundToPx() }
        return IntOffset(left, top)
    }
}
