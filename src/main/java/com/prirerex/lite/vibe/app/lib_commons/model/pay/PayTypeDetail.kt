/*
 * Gson model for the pay_methods list, whose entries CoinProductsData.payMethod flattens into a
 * single string.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.pay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PayTypeDetail(
    @SerializedName(value = "pay_methods")
    val payMethods: MutableList<PayMethod>,
) : Serializable
