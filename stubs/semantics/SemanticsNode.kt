// Stand-in for Compose ui internals the app's scroll-capture walk uses (not public API of compose ui 1.7).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package semantics

import androidx.compose.ui.layout.LayoutCoordinates

typealias SemanticsNode = androidx.compose.ui.semantics.SemanticsNode

/** The coordinates the node's bounds are measured with; null when the node is not placed. */
fun SemanticsNode.findCoordinator(): LayoutCoordinates? = findCoordinatorToGetBounds()
