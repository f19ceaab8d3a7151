/*
 * Holds account fields parsed by Gson and derives a level from the user type: a type matching any
 * of three decoded markers picks specieLevel, and any other picks cashLevel.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder
import StringUtils.StringContains

/**
 * 账户信息
 */
data class UserAccountInfo(
    @SerializedName("uid") val uid: String? = "",
    @SerializedName("nickname") val nickName: String? = "",
    @SerializedName("avatar_url") val avatarUrl: String? = "",
    @SerializedName("coins") val coins: Int = 0,
    @SerializedName("utype") val uType: String? = "",
    @SerializedName("specie_level") val specieLevel: Int = 0,
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("login_method") val loginMethod: String? = "",
    @SerializedName("gmail") val gmail: String? = "",
    @SerializedName("facebook_name") val facebookName: String? = "",
    @SerializedName("phone") val phone: String? = "",
) {
    /**
     * Returns specieLevel when isAnchor is true and cashLevel otherwise, so an account with
     * default fields gets 0 either way.
     */
    fun getLevel(): Int = if(isAnchor()) specieLevel else cashLevel

    fun isAnchor(): Boolean {
        // Checks the three decoded markers against uType in order and stops at the first match,
        // because || short-circuits.
        return StringContains.contains(uType, StringDecoder.decode("t_noharc"), false) ||
            StringContains.contains(uType, StringDecoder.decode("c_noharc"), false) ||
            StringContains.contains(uType, StringDecoder.decode("l_noharc"), false)
    }
}
