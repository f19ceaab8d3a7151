package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

/**
 * Most fields are var so callers can edit room info in place; theme and fee fields stay fixed.
 */
data class RoomInfo2(
    @SerializedName("uid") var uid: String? = StringDecoder.decode(""),
    @SerializedName("room_type") var roomType: Int = 0,
    @SerializedName("utype") var utype: Int = 0,
    @SerializedName("title") var title: String? = StringDecoder.decode(""),
    @SerializedName("cover") var cover: String? = StringDecoder.decode(""),
    @SerializedName("announcement") var announcement: String? = StringDecoder.decode(""),
    @SerializedName("theme_id") val themeId: String? = StringDecoder.decode(""),
    @SerializedName("theme_name") val themeName: String? = StringDecoder.decode(""),
    @SerializedName("member_fee") val memberFee: Int = 0,
    @SerializedName("live_room_id") var liveRoomId: String = StringDecoder.decode(""),
) {
    /** The room's subscriber count the room sheet's follow button shows; no field of the tree's data carries it, so 0. */
    var subscribeNum: Int = 0
}
