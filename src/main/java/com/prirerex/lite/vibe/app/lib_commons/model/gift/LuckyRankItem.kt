/*
 * A Gson-mapped lucky ranking entry with a user id, coin count, rank and nested user info, each
 * defaulting to null or zero.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.gift

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.google.gson.annotations.SerializedName

data class LuckyRankItem(
    @SerializedName("uid")
    val uid: String?=null,
    @SerializedName("coins")
    val coin: Int = 0,
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("user_info")
    val userInfo: UserInfo? = null,
)
