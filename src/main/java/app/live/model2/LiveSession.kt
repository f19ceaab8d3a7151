/*
 * Gson-mapped live session naming the anchor uid, room type and live id, with room type defaulting
 * to 2.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

data class LiveSession (
    @SerializedName("anchor_uid") val anchorUid: String? = StringDecoder.decode(""),
    @SerializedName("room_type") val roomType: Int = 2,
    @SerializedName("live_id") val liveId: String? = StringDecoder.decode(""),
)
