/*
 * Gson-mapped short user record of uid, nickname, level and utype, where utype is a nullable
 * string rather than a number.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

data class UserBrief(
    @SerializedName("uid") val uid: String? = StringDecoder.decode(""),
    @SerializedName("nickname") val nickname: String? = StringDecoder.decode(""),
    @SerializedName("level") val level: Int = 0,
    @SerializedName("utype") val utype: String? = StringDecoder.decode("")
)
