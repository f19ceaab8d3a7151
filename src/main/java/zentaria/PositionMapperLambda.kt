/*
 * Reads the two shared offsets on each call and rounds each to the nearest Int, so 10.5 and -3.2
 * give IntOffset(11, -3).
 */
package zentaria

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class PositionMapperLambda(
    val xPosition: MutableFloatState,
    val yPosition: MutableFloatState
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(xPosition.floatValue.roundToInt(), yPosition.floatValue.roundToInt())
    }
}
