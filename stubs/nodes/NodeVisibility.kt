// Stand-in for Compose ui internals the app's scroll-capture walk uses (not public API of compose ui 1.7).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package nodes

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

object NodeVisibility {

    /** Hidden: fully transparent, or marked invisible to the user. */
    @JvmStatic
    fun isHidden(node: SemanticsNode): Boolean =
        node.isTransparent || node.unmergedConfig.contains(SemanticsProperties.InvisibleToUser)
}
