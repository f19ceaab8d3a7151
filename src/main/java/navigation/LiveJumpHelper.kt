package navigation

import android.app.Activity
import liveapi.EnterRoomRequest
import liveapi.RoomTarget
import StringDecoder.StringDecoder

/**
 * A live room the next chat page should open once it is shown ([pendingRoomId], empty when none;
 * the chat page reads and clears it), and the opening itself. Nothing in the tree sets the pending
 * id yet.
 */
object LiveJumpHelper {
    @JvmField
    var pendingRoomId: String = StringDecoder.decode("")

    /** Opens the viewer room [roomId] of [anchorUid] (RoomNavigator); [finishCurrent] closes [activity]. */
    @JvmStatic
    fun openLiveRoom(activity: Activity, finishCurrent: Boolean, anchorUid: String, roomId: String) {
        RoomNavigator.enterRoom(activity, EnterRoomRequest(StringDecoder.decode(""), RoomTarget(anchorUid, roomId)), finishCurrent)
    }
}
