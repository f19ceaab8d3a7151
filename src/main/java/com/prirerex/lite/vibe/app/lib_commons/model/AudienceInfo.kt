/*
 * Gson-mapped audience summary with raw avatar strings, a count and detailed entries; avatars
 * starts null while avatarList starts empty.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class AudienceInfo(
    @SerializedName("avatars")
    var avatars: MutableList<String>? = null,

    @SerializedName("cnt")
    var count: Int = 0,

    @SerializedName("list")
    var avatarList: MutableList<AudienceDetailInfo>? = mutableListOf(),
)
