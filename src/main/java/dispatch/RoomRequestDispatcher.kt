package dispatch

import app.banner3.LiveRoomViewModel
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import net.Response
import roomcmd.RoomRequest

/**
 * Hands a room request's response (the server's, or the chat's own want-gift refresh) to the live
 * room chat's callback: the request it carries back (null when none), which applies the room's
 * audience count.
 */
object RoomRequestDispatcher {
    @JvmStatic
    fun dispatch(
        response: Response<RoomRequest>,
        params: BaseRoomParams?,
        roomViewModel: LiveRoomViewModel,
        callback: (RoomRequest?) -> Unit
    ) {
        callback(response.data)
    }
}
