package zentaria

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * The floating gift panel's state as its composables and callbacks read it: the in-progress flag
 * (StateSetterLambda copies it from the reported state), the panel's placement state and the
 * result content's layout config.
 */
class GiftPanel() {
    /**
     * The room screens build the panel over their root view (LiveRoomFragment2 / LiveRoomFragment4):
     * the owner, the host activity, the room's [Mode] and the ComposeView the panel is drawn in are kept
     * for the panel. Drawing it there waits for the room presenter base (app.live.base.RoomPresenter,
     * not yet in the build); until then the panel only holds them.
     */
    constructor(
        view: View,
        owner: LifecycleOwner,
        activity: FragmentActivity?,
        mode: Mode,
        composeView: ComposeView?
    ) : this() {
        this.view = view
        this.owner = owner
        this.activity = activity
        this.mode = mode
        this.composeView = composeView
    }

    var view: View? = null
    var owner: LifecycleOwner? = null
    var activity: FragmentActivity? = null
    var mode: Mode? = null
    var composeView: ComposeView? = null

    /** The room kind the panel is built for (numbered in the order the room screens name them). */
    enum class Mode { VideoParty, LiveSolo }

    /** Whether the reported state is in progress; false until one is reported. */
    val inProgress: MutableState<Boolean> = mutableStateOf(false)

    /** The panel's placement: a fixed panel keeps its x offset when it narrows. */
    class PanelState(private val fixed: Boolean = false) {
        fun isFixed(): Boolean = fixed
    }

    /** The result content's layout: a mirrored panel aligns to the end edge. */
    class Config(val isMirrored: Boolean = false)
}
