package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a party-wall tab sends when it loads its list: the tag, and the game and room mode it narrows to. */
data class TransParams(
    @SerializedName("tag")
    val tag: String = "",

    @SerializedName("game_id")
    val gameId: String? = null,

    @SerializedName("mode_type")
    val modeType: String? = null,
) : Serializable
