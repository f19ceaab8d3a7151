package app.repository

import api.gson.ServiceFactory
import app.live.api.LiveApiService
import app.live.ctrl.PkRoomState
import app.live.model2.RoomDetail
import kotlinx.coroutines.flow.Flow

/** The live room requests the room sheet makes (the same service calls its detail page makes). */
object LiveRepository {

    @JvmStatic
    fun getInstance(): LiveRepository = this

    /** The room's profile card (profile, follow status, member count), as LiveDetailFragment loads it. */
    fun getRoomDetail(roomId: String): Flow<RoomDetail> =
        ServiceFactory.getService(LiveApiService::class.java, true, true).getLiveCard(roomId)

    /** Joins the room under [type] (user_relation/follow_room, as the room sheet's follow buttons send it). */
    fun followRoom(roomId: String, type: String): Flow<Any> =
        ServiceFactory.getService(LiveApiService::class.java, true, true).followRoom(roomId, type)

    /** The room's live status (live/live_status): what AppMainEventSubscriber refreshes once the network is back. */
    fun fetchByLiveId(liveId: String): Flow<PkRoomState> =
        ServiceFactory.getService(LiveApiService::class.java, true, true).roomLiveStatus(liveId)

    /** Leaves the room under [type] (user_relation/unfollow_room; the room sheet's two leave actions after their confirm). */
    fun unfollowRoom(roomId: String, type: String): Flow<Any> =
        ServiceFactory.getService(LiveApiService::class.java, true, true).unfollowRoom(roomId, type)
}
