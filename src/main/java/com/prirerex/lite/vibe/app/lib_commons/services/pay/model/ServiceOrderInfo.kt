package com.prirerex.lite.vibe.app.lib_commons.services.pay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An order the server opened for a coin or VIP purchase: what it charges and in which unit, the
 * payment channel and type, the payer details the channel wants, and where the channel sends the
 * user back. A web-paid order also names the page to open and whether the system browser opens it.
 */
class ServiceOrderInfo : Serializable {
    @SerializedName("order_id")
    var mOderId: String? = null

    @SerializedName("mid")
    var mid: String? = null

    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("pay_amount")
    var payAmount: String? = null

    @SerializedName("pay_amount_str")
    var payAmountStr: String? = null

    @SerializedName("pay_value")
    var payValue: String? = null

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("order_name")
    var orderName: String? = null

    @SerializedName("pay_type")
    var payType: String? = null

    @SerializedName("channel_id")
    var channelId: String? = null

    @SerializedName("phone_num")
    var phoneNum: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("client_type")
    var clientType: String? = null

    @SerializedName("checksum")
    var checksum: String? = null

    @SerializedName("call_back_url")
    var callBackUrl: String? = null

    @SerializedName("return_url")
    var returnUrl: String? = null

    @SerializedName("jump_url")
    var jumpUrl: String? = null

    @SerializedName("jump_browser")
    var jumpBrowser: String? = null
}
