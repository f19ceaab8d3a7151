package app.stats

import app.live.LiveRoomManager

/**
 * The open live room as the room's statistics report it (the user card's reports read it): the room's
 * anchor, live id and type from the live service's stat params (LiveRoomService.getLiveStatParam, the
 * open room screen's params), and the source the room session was entered from (-1 without a session).
 */
object LiveStatState {
    @JvmStatic
    val anchorUid: String?
        get() = LiveRoomManager.serviceLazy.value.getLiveStatParam().anchorUid

    @JvmStatic
    val liveId: String?
        get() = LiveRoomManager.serviceLazy.value.getLiveStatParam().liveId

    @JvmStatic
    val roomType: Int
        get() = LiveRoomManager.serviceLazy.value.getLiveStatParam().roomType

    @JvmStatic
    val source: Int
        get() = LiveRoomManager.currentSession?.source ?: -1
}
