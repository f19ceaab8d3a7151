/*
 * Carries extra display and reward details for a Product, built by Product.productExtend from its
 * extends JSON through JsonHelper. Each property maps to a snake_case key, and all are val.
 */
package com.prirerex.lite.vibe.app.lib_commons.services.pay.model

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, letting a
 * reflective parser fill only the keys present while absent ones keep their defaults.
 */
data class ProductExtend(
    @SerializedName("sub_title") val subTitle: String = StringDecoder.decode(""),
    @SerializedName("pay_title") val payTitle: String = StringDecoder.decode(""),
    @SerializedName("origin_product_id") val originProductId: String = StringDecoder.decode(""),
    @SerializedName("extra_profit") val extraProfit: String = StringDecoder.decode(""),
    @SerializedName("tag") val tag: String = StringDecoder.decode(""),
    @SerializedName("icon_url") val iconUrl: String = StringDecoder.decode(""),
    @SerializedName("time_limit_start") val timeLimitStart: String = StringDecoder.decode(""),
    @SerializedName("time_limit") val timeLimit: Int = 0,
    @SerializedName("vip_card_type") val vipCardType: String = StringDecoder.decode(""),
    @SerializedName("instant_reward_amount") val instantRewardAmount: String = StringDecoder.decode(""),
    @SerializedName("extra_reward_amount") val extraRewardAmount: String = StringDecoder.decode(""),
) : Serializable
