package app.room

/**
 * A listener of a live room's chat room, registered with its [RoomHandler]: the join results
 * (app.result3.ResultListener) and the room's events (app.chatroom.api.RoomEventListener) are its kinds.
 */
interface RoomListener
