package enter

import app.banner3.LiveRoomViewModel
import app.chatroom3.ChatRoomManager
import app.liveroom.RoomViewModel
import adapter.ChatMessage
import app.result2.Outcome
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams

/**
 * Hands a chat-room result that a room fragment hears (EnterRoomFragment's onConnecting) on to the
 * fragment's handler, in the handler's own kinds, as the live room's RTC presenter does through
 * [ChatRoomManager.dispatchMessage]. The room's params and view model are taken for the caller's
 * call shape; the handler gets the room's view model from the result itself, and no chat item
 * (dispatchMessage hands on only the item its caller gives, and this caller has none).
 */
object EnterRoomHelper {

    fun processEnterRoomResult(
        result: Outcome<RoomViewModel>,
        roomParams: BaseRoomParams?,
        viewModel: LiveRoomViewModel?,
        handler: (Int, ChatMessage?, RoomViewModel?) -> Unit,
    ) {
        ChatRoomManager.dispatchMessage(result, null, null) { kind, _, model -> handler(kind, null, model) }
    }
}
