/*
 * Wraps a coin payment result: pay status 2 counts as success and 3 as failure, while isPaid
 * treats both 2 and 0 as paid.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.pay

import com.google.gson.annotations.SerializedName

data class CoinResult(
    val coins : Int,
    @SerializedName("display_coins")
    val displayCoins : Int,
    @SerializedName("pay_status")
    val payStatus : Int,
){

    fun isPaid(): Boolean {
        return payStatus == 2 || payStatus == 0
    }

    //  支付成功
    fun isPaySuc(): Boolean {
        return payStatus == 2
    }

    //  支付失败
    fun isPayFail(): Boolean {
        return payStatus == 3
    }
}
