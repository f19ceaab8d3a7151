// Stand-in for Compose's internal androidx.compose.ui.unit.LinearFontScaleConverter
// (internal to compose ui-unit, so it cannot be named from here).
package unit

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/** Scales sp to dp by the font scale alone, used when no non-linear table exists for it. */
data class LinearFontScaleConverter(private val fontScale: Float) : FontScaleConverter {

    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}
