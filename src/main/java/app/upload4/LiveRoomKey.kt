/*
 * Room type, id and source that applyState passes to RoomOverlayHost.
 */
package app.upload4

import StringDecoder.decode

internal data class LiveRoomKey(
    val roomType: Int = 1,
    val roomId: String = "".decode(),
    val source: String = "".decode(),
)
