/*
 * Identifies a room by uid and live id; roomType defaults to -1 when unset.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RoomIdentity(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("live_id") val liveId: String? = null,
    @SerializedName("room_type") val roomType: Int = -1,
)
