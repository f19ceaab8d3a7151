package app.game

import StringDecoder.StringDecoder as StringDecoder2
import com.google.gson.annotations.SerializedName

/**
 * 游戏参数配置数据类
 */
data class GameParams(
    @SerializedName("appChannel")
    var appChannel: String = StringDecoder2.decode(""),

    @SerializedName("appId")
    var appId: Long = 0,

    @SerializedName("userId")
    var userId: String = StringDecoder2.decode(""),

    @SerializedName("code")
    var code: String = StringDecoder2.decode(""),

    @SerializedName("roomId")
    var roomId: String = StringDecoder2.decode(""),

    @SerializedName("gameMode")
    var gameMode: String = StringDecoder2.decode(""),

    @SerializedName("language")
    var language: String = StringDecoder2.decode("2"),

    @SerializedName("gameConfig")
    var gameConfig: GameConfig2 = GameConfig2(),

    @SerializedName("gsp")
    var gsp: Int = 101
)
