// Stand-in for Compose ui internals the app's scroll-capture walk uses (not public API of compose ui 1.7).
package capture

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/** A vertically scrollable node found by the walk, with its nesting depth and bounds. */
data class ScrollCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val bounds: IntRect,
    val coordinates: LayoutCoordinates
)
