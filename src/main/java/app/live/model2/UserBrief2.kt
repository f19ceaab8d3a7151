package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder as StringCodec

/**
 * 用户简略信息
 */
data class UserBrief2(
    @SerializedName("uid") val userId: String? = StringCodec.decode(""),
    @SerializedName("nickname") val nickname: String? = StringCodec.decode("")
)
