package ui

import app.home.live.room.ui.LiveRoomActivity
import app.live.ctrl.ValueBox

/**
 * Visibility steps of the live-room screen that its panels ask for. [applyVisibility] keeps the
 * screen's online-audience view and ranking tab in step with the anchor card: while the card shows
 * they are hidden, once it is hidden they show again — what the screen's own room event 4125 does,
 * so it is handed to that handler of [activity]. [mode] is kept as given; the only caller
 * (FragmentVisibilitySync) passes 2 and nothing in the tree tells other modes apart.
 */
object ActivityUiHelper {
    @JvmStatic
    fun applyVisibility(activity: LiveRoomActivity, hidden: Boolean, mode: Int) {
        activity.onRoomEvent(ValueBox(4125, !hidden))
    }
}
