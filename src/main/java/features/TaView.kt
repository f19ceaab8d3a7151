package features

import android.view.ViewGroup
import app.live.base.BaseLiveRoomActivity
import components.RoomComponent

/**
 * The room's encoder-backed feature view, placed in [container]; [roomType] is the room kind the
 * screen names it with (video or plain live; updated when the room info changes), [flags] the
 * screen's options for it.
 */
class TaView(
    val container: ViewGroup,
    activity: BaseLiveRoomActivity,
    var roomType: String,
    val flags: Int,
) : RoomComponent(container, activity) {

    /** Whether [bind] ran. */
    var isBound = false
        private set

    fun bind() {
        isBound = true
    }
}
