package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A user's fan-club membership in a room: the level and the badge shown beside the name. Holders
 * update the level and icon in place when the room announces a change.
 */
data class FansInfo(
    @SerializedName("member_level")
    var memberLevel: Int = 0,

    @SerializedName("member_icon")
    var memberIcon: String? = null,
) : Serializable
