package zentaria

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The floating gift panel's state as its composables and callbacks read it: the in-progress flag
 * (StateSetterLambda copies it from the reported state), the panel's placement state and the
 * result content's layout config.
 */
class GiftPanel {
    /** Whether the reported state is in progress; false until one is reported. */
    val inProgress: MutableState<Boolean> = mutableStateOf(false)

    /** The panel's placement: a fixed panel keeps its x offset when it narrows. */
    class PanelState(private val fixed: Boolean = false) {
        fun isFixed(): Boolean = fixed
    }

    /** The result content's layout: a mirrored panel aligns to the end edge. */
    class Config(val isMirrored: Boolean = false)
}
