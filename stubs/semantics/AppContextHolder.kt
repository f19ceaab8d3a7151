// Stand-in for Compose ui internals the app's scroll-capture walk uses (not public API of compose ui 1.7).
package semantics

import androidx.compose.ui.semantics.SemanticsProperties

/** Semantics property keys. */
object AppContextHolder {

    @JvmField
    val disabled = SemanticsProperties.Disabled

    @JvmField
    val verticalScrollRange = SemanticsProperties.VerticalScrollAxisRange
}
