package com.prirerex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer when a game is looked up by id. */
data class GetGameInfoRsp(
    @SerializedName("game_info")
    val gameInfo: GameInfo? = null,
) : Serializable
