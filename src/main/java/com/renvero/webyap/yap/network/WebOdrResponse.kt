package com.renvero.webyap.yap.network

import com.google.gson.annotations.SerializedName
import com.renvero.yapsdk.yap.network.response.OdrResponse

/**
 * Order response model
 */
data class WebOdrResponse(
    @SerializedName("m_order_id")
    val mOdrId: String?,

    @SerializedName("order_id")
    val odrId: String?,

    @SerializedName("p_order_id")
    val pOdrId: String?,

    @SerializedName("mid")
    val mid: String?,

    @SerializedName("uid")
    val uid: String?,

    @SerializedName("pay_amount")
    val yapAmt: String?,

    @SerializedName("jump_url")
    val jumpUrl: String?,

    @SerializedName("sdk_type")
    val sdkType: String?,

    @SerializedName("msg")
    val msg: String?

) : OdrResponse()
