package app.live.room5

import roomcmd.RoomRequest

/** The chat's room request callback: applies the request's audience count to [fragment]'s room. */
class RoomRequestCallback(private val fragment: LiveRoomChatFragment) : (RoomRequest?) -> Unit {
    override fun invoke(request: RoomRequest?) {
        LiveRoomChatFragment.applyRequestCount(request, fragment)
    }
}
