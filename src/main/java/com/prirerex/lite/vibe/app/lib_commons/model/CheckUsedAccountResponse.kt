/*
 * Account summary with coin and bean balances, two level fields, profile fields, the utype user
 * type and bag items. isAnchor matches utype against three constants decoded by StringDecoder.
 * getLevel calls isAnchor to decide which of the two level fields to return.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem
import com.google.gson.annotations.SerializedName

data class CheckUsedAccountResponse(
    @SerializedName("coins")
    val coins: Int = 0,
    @SerializedName("cash_level")
    val cashLevel: Int = 0,
    @SerializedName("specie_level")
    val specieLevel: Int = 0,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("avatar")
    val avatarUrl: String? = null,
    @SerializedName("beans")
    val beans: Int = 0,

    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("utype")
    val utype: String? = null,
    @SerializedName("package_items")
    val packageItems: List<BagPropertyItem>? = null


) {
    /**
     * Uses exact string equality, so a null utype or any other value gives false.
     */
    fun isAnchor(): Boolean {
        return this.utype == StringDecoder.decode("t_noharc") || this.utype == StringDecoder.decode("c_noharc") || this.utype == StringDecoder.decode("l_noharc")
    }

    /**
     * Example: with specieLevel 5 and cashLevel 2, this returns 5 when isAnchor is true and 2
     * otherwise.
     */
    fun getLevel(): Int {
        return if (isAnchor()) {
            this.specieLevel
        } else {
            this.cashLevel
        }
    }
}
