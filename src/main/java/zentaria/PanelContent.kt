/*
 * Draggable box that keeps its content inside the parent's constraints. Three remembered states,
 * the x and y offsets and the last measured size, are shared by the handlers below. Each size
 * measurement goes to OffsetUpdaterLambda, which places the box the first time and records the
 * size. Drag deltas go to DragClampLambda, which adds them and clamps each offset to between zero
 * and the parent size minus the box size. PositionMapperLambda turns the offsets into the
 * placement.
 */
package zentaria

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.draggable2D
import androidx.compose.foundation.gestures.rememberDraggable2DState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.jf_2
import androidx.compose.foundation.layout.lg
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize

/**
 * Draggable container that keeps its content inside the parent bounds.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxWithConstraintsScope.PanelContent(
    panelState: GiftPanel.PanelState,
    content: @Composable () -> Unit
) {
    val xOffset = remember { mutableFloatStateOf(0f) }
    val yOffset = remember { mutableFloatStateOf(0f) }
    // A 0x0 size means no measurement has happened yet, and OffsetUpdaterLambda uses that to
    // choose its initial placement.
    val offsetState = remember { mutableStateOf(IntSize(0, 0)) }
    val density = LocalDensity.current

    // Keyed on the scope, so a new constraints scope gives a handler that clamps against the new
    // bounds.
    val onDelta = remember(this) { DragClampLambda(this, xOffset, yOffset, offsetState) }
    val dragState = rememberDraggable2DState(onDelta)
    val positioned = jf_2.h1(Modifier, remember { PositionMapperLambda(xOffset, yOffset) })
    val draggable = lg.wN(positioned.draggable2D(dragState))
    // Keyed on density, scope and panelState, so a change to any of them rebuilds the updater. The
    // same offset and size states are kept.
    val onSizeChanged = remember(density, this, panelState) {
        OffsetUpdaterLambda(density, this, panelState, offsetState, xOffset, yOffset)
    }

    Box(
        modifier = draggable.onSizeChanged(onSizeChanged)
    ) {
        content()
    }
}
