package app.utils

import app.live.listeners.ListenerRegistry
import app.live.room3.LiveRoomView

/**
 * Live room helpers called from the room screen.
 */
object AppUtils {

    /**
     * Resumes the room's pushing when the room screen comes back (LiveRoomView.startPushing: any
     * relay is stopped, then the live resumes); nothing when no LiveRoomView is registered.
     */
    @JvmStatic
    fun startPushing() {
        ListenerRegistry.findListener(LiveRoomView::class.java)?.startPushing()
    }
}
