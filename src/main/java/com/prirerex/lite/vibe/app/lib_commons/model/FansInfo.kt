package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A user's fan-club membership in a room: the level and the badge shown beside the name. Holders
 * update the level and icon in place when the room announces a change.
 */
@Parcelize
data class FansInfo(
    @SerializedName("member_level")
    var memberLevel: Int = 0,

    @SerializedName("member_icon")
    var memberIcon: String? = null,
) : Serializable, Parcelable
