/*
 * Gson-mapped user summary with id, nickname, cash level and display type, plus an optional room
 * identity that is null unless one is supplied.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

data class UserInfo3(
    @SerializedName("uid")
    val uid: String? = StringDecoder.decode(""),
    @SerializedName("nickname")
    val nickname: String? = StringDecoder.decode(""),
    @SerializedName("cash_level") val cashLevel:Int=0,
    @SerializedName("display_type") val displayType:Int=0,
    @SerializedName("live_info")
    val liveInfo: RoomIdentity? = null
)
