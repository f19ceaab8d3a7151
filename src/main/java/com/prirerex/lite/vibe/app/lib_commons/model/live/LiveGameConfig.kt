package com.prirerex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import app.game.GameConfig2
import java.io.Serializable

/**
 * What a room game needs to start: for web games the app id, channel, the user's login code and
 * the room; for casual games the game id, app id and key and the user's token. The server sends
 * one block or the other, depending on the game.
 */
data class LiveGameConfig(
    @SerializedName("app_id")
    val appId: Long = 0L,

    @SerializedName("app_channel")
    val appChannel: String? = null,

    @SerializedName("user_id")
    val userId: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("game_mode")
    val gameMode: String? = null,

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("lx_game_id")
    val lxGameId: Int = 0,

    @SerializedName("lx_app_id")
    val lxAppId: String? = null,

    @SerializedName("lx_app_key")
    val lxAppKey: String? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("lang")
    val lang: String? = null,
) : Serializable {
    /** The web game's scene settings the room game page asks for (RoomGameJsImp.getConfig); null when not sent. */
    @SerializedName("game_config")
    val gameConfig: GameConfig2? = null

    /** The web game's gsp value handed on to the page; 101 (GameParams' default) when not sent. */
    @SerializedName("gsp")
    val gsp: Int = 101

    /** Either block is filled in enough to start its game. */
    fun isComplete(): Boolean =
        (appId != 0L && !code.isNullOrEmpty()) || (lxGameId != 0 && !lxAppKey.isNullOrEmpty() && !token.isNullOrEmpty())
}
