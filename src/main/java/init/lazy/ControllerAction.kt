/*
 * Function object that calls exitRoom on the held LiveRoomActivity.
 */
package init.lazy

import app.home.live.room.ui.LiveRoomActivity

internal class ControllerAction(private val controller: LiveRoomActivity) : () -> Unit {
    override fun invoke() {
        controller.exitRoom()
    }
}
