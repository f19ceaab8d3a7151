package zentaria

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

class DragClampLambda(
    val scope: BoxWithConstraintsScope,
    val xOffset: MutableFloatState,
    val yOffset: MutableFloatState,
    val offsetState: MutableState<IntSize>
) : (Offset) -> Unit {

    /**
     * Called for each drag delta. Applies the delta to the current position and clamps it
     * so the panel stays inside the parent bounds.
     */
    override fun invoke(it: Offset) {
        val currentX = xOffset.floatValue
        val newX = it.x + currentX
        val currentY = yOffset.floatValue
        val newY = it.y + currentY
        val screenWidth = scope.constraints.maxWidth
        // The upper bound is the parent size minus the panel size, so the right and bottom edges
        // stay inside. For example, maxWidth 1080 and width 300 allow x from 0 to 780.
        xOffset.floatValue = newX.coerceIn(0.0f, (screenWidth - offsetState.value.width).toFloat())
        val screenHeight = scope.constraints.maxHeight
        // Each axis is clamped separately, so a drag into a corner still slides along the free
        // edge.
        yOffset.floatValue = newY.coerceIn(0.0f, (screenHeight - offsetState.value.height).toFloat())
    }
}
