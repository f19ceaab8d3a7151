package zentaria

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

class OffsetUpdaterLambda(
    val density: Density,
    val scope: BoxWithConstraintsScope,
    val panelState: GiftPanel.PanelState,
    val offsetState: MutableState<IntSize>,
    val xOffset: MutableFloatState,
    val yOffset: MutableFloatState
) : (IntSize) -> Unit {

    /**
     * Called with the measured size of the panel. On the first measurement the panel is
     * placed near the bottom end of the parent; later, when the panel gets narrower and is
     * not fixed, the x offset is moved so that its right edge stays in place.
     */
    override fun invoke(it: IntSize) {
        // A 0x0 stored size means no measurement has happened yet.
        if (offsetState.value.width == 0 && offsetState.value.height == 0) {
            val marginEnd = with(density) { 12.dp.toPx() }
            val marginBottom = with(density) { 148.dp.toPx() }
            // For example, with maxWidth 1080, width 300 and density 3 (marginEnd 36px), x becomes
            // 744.
            xOffset.floatValue = scope.constraints.maxWidth - it.width - marginEnd
            val endY = scope.constraints.maxHeight - it.height - marginBottom
            yOffset.floatValue = endY
        } else if (!panelState.isFixed() && offsetState.value.width != 0) {
            val componentEnd = it.width
            // Skipped when the new width is 0, when the panel grew, or when x is 0. Shrinking from
            // 400 to 300 at x 500 moves x to 600.
            if (componentEnd != 0 && componentEnd < offsetState.value.width && xOffset.floatValue != 0.0f) {
                xOffset.floatValue = xOffset.floatValue + (offsetState.value.width - componentEnd)
            }
        }
        // The size is stored last so the checks above compare against the previous size.
        offsetState.value = it
    }
}
