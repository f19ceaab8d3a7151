/*
 * Gson-mapped audience entry with avatar, display level and user type, plus a check on whether
 * that type marks an anchor.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

data class AudienceDetailInfo(
    @SerializedName("avatar")
    val audienceAvatar: String? = "",

    @SerializedName("display_level")
    val displayLevel: Int = 0,

    @SerializedName("utype")
    val uType: String? = "",
) {
    /**
     * Matches uType case-sensitively against three decoded type names; any single match returns
     * true.
     */
    fun isAnchor(): Boolean {
        return uType.equals(StringDecoder.decode("t_noharc"), false) || uType.equals(StringDecoder.decode("c_noharc"), false) || uType.equals(StringDecoder.decode("l_noharc"), false)
    }
}
