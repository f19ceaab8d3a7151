package app.live.room5

import app.banner3.LiveRoomViewModel

/**
 * The chat list's gift row delegate (LiveRoomChatFragment hands it to ChatMessageAdapter): it holds
 * the room's view model the gift rows read.
 */
class MessageGiftDelegate(val roomViewModel: LiveRoomViewModel)
