package app.chatroom

import app.room.RoomHandler
import app.room.RoomParams

/**
 * The chat-room client of the live rooms (the IM chat room behind a room), as the room screens'
 * adapter (app.liveroom.TypedCallbackAdapter) wraps it: any request type in, room params out.
 */
interface ChatRoomHandler : RoomHandler<Any?, RoomParams>
