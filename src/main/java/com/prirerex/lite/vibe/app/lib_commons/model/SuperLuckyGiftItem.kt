package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One win of a super-lucky gift, as the gift message lists them: who won, how many coins, and the
 * multiplier as it is shown. A big win plays the larger animation.
 */
data class SuperLuckyGiftItem(
    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("won_coins")
    val wonCoins: Int = 0,

    @SerializedName("won_mul_show")
    val wonMulShow: String? = null,

    @SerializedName("is_big_won")
    val isBigWon: Boolean = false,

    /** A win on a free gift (the banner marks it). */
    @SerializedName("is_free")
    val isFree: Boolean = false,
) : Serializable
