// Stand-in for Compose ui internals the app's scroll-capture walk uses (not public API of compose ui 1.7).
package semantics

import androidx.compose.ui.semantics.SemanticsActions

/** Semantics action keys. */
object CallState {

    @JvmField
    val scrollAction = SemanticsActions.ScrollBy
}
