package components

import android.view.View
import app.live.base.BaseLiveRoomActivity

/**
 * The room's bottom button bar. [isAnchor] tells the anchor's bar from the viewer's; the screen sets
 * [isLiveModeRoom] and [from] before [bind].
 */
class BottomButtonsView(rootView: View, activity: BaseLiveRoomActivity, val isAnchor: Boolean) :
    RoomComponent(rootView, activity) {

    var isLiveModeRoom = false
    var from: String = ""

    /** Whether [bind] ran. */
    var isBound = false
        private set

    fun bind() {
        isBound = true
    }
}
