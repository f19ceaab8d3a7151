package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes in sp for the Compose screens. */
object TextUnits {
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp

    @JvmStatic
    fun sp(value: Float): TextUnit = value.sp
}

/** [value] in sp, following the user's font scale like any sp size. */
fun textSp(value: Int): TextUnit = value.sp

/** [textSp] for a fractional size. */
fun textSp(value: Float): TextUnit = value.sp

/**
 * [value] in sp with the user's font scale divided out, so the text keeps the size the design
 * gives it (layouts with fixed-height rows rely on that).
 */
@Composable
fun scaledSp(value: Number): TextUnit = with(LocalDensity.current) { (value.toFloat() / fontScale).sp }
