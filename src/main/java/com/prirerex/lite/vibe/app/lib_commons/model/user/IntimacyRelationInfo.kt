package com.prirerex.lite.vibe.app.lib_commons.model.user

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The intimacy between the current user and another: its level (-1 when unknown), the badge icon
 * and its white variant, and the status code (1 when the server sends none).
 */
@Parcelize
data class IntimacyRelationInfo(
    @SerializedName("intimacy_level")
    val intimacyLevel: Int = -1,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("white_icon")
    val whiteIcon: String? = null,

    @SerializedName("intimacy_status")
    val status: Int = IntimacyStatus.NORMAL.value,
) : Serializable, Parcelable {
    val intimacyStatus: IntimacyStatus
        get() = IntimacyStatus.fromValue(status)
}
