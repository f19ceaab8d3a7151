package components

import android.view.View
import app.live.base.BaseLiveRoomActivity

/**
 * The viewer room's stage component (the room's live content). Its panel, once one is attached,
 * is told when the room is left; [resetView] detaches it before the room is entered again.
 */
class LiveOperaView(rootView: View, activity: BaseLiveRoomActivity) : RoomComponent(rootView, activity), RoomView {

    /** The panel the stage shows, told to leave when the room closes. */
    interface OperaPanel {
        /** Leaves the panel's room; [finishing] is true when the room screen closes. */
        fun exitRoom(finishing: Boolean)
    }

    var operaPanel: OperaPanel? = null

    /** Whether [bind] ran. */
    var isBound = false
        private set

    fun bind() {
        isBound = true
    }

    override fun resetView(extra: Any?) {
        operaPanel?.exitRoom(false)
        operaPanel = null
    }
}
