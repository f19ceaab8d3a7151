package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder as StringCodec

/**
 * 显示金币数信息
 */
data class DisplayCoinsInfo(
    @SerializedName("avatar")
    val avatar: String? = StringCodec.decode(""),

    @SerializedName("display_coins")
    val displayCoins: Int = 0
)
