package app.live.room2

import app.core4.Logger

/**
 * Success side of [PipLiveController.sendRoomAction] (the small-window enter/leave report; its
 * failures go to [MuteStateLogger]): logs which of the two actions the server accepted.
 */
class SmallWindowResultLogger(
    private val muted: Boolean
) : (Unit?) -> Unit {

    override fun invoke(result: Unit?) {
        Logger.shared.d("PipLiveController", "small window action done, muted=$muted")
    }
}
