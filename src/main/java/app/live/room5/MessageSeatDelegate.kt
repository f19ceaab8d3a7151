package app.live.room5

import app.banner3.LiveRoomViewModel

/**
 * The chat list's seat row delegate (LiveRoomChatFragment hands it to ChatMessageAdapter): it holds
 * the room's view model the seat rows read.
 */
class MessageSeatDelegate(val roomViewModel: LiveRoomViewModel)
