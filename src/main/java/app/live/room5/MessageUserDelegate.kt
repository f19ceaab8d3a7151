package app.live.room5

import app.banner3.LiveRoomViewModel

/**
 * The chat list's user row delegate (LiveRoomChatFragment hands it to ChatMessageAdapter): it holds
 * the room's view model the user rows read.
 */
class MessageUserDelegate(val roomViewModel: LiveRoomViewModel)
