/*
 * Describes an order response read through Gson, each property bound by its annotation to a JSON
 * key such as pay_amount or jump_url. All ten fields are nullable and read-only, and toString
 * lists them in declaration order.
 */
package com.renvero.ipu.network

import attribution.Helpers
import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName
import com.renvero.yapsdk.yap.network.response.OdrResponse

data class IPUOdrResponse(
    @SerializedName("m_order_id") val mOdrId: String?,
    @SerializedName("order_id") val odrId: String?,
    @SerializedName("p_order_id") val pOdrId: String?,
    @SerializedName("mid") val mid: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("pay_amount") val tranAmt: String?,
    @SerializedName("deepLink") val deeplink: String?,
    @SerializedName("jump_url") val jumpUrl: String?,
    @SerializedName("sdk_type") val sdkType: String?,
    @SerializedName("msg") val msg: String?
) : OdrResponse() {
    /**
     * Starts from a decoded prefix, then hands the first nine fields, each with a label, to
     * Helpers.appendPair. msg, the tenth, is appended directly.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("IsOOs=odnUmedIrPR(erdp"))
        Helpers.appendPair(builder, mOdrId, ", ddIo=r")
        Helpers.appendPair(builder, odrId, ",= OIrpdd")
        Helpers.appendPair(builder, pOdrId, ",md =i")
        Helpers.appendPair(builder, mid, ",ud =i")
        Helpers.appendPair(builder, uid, ",tm=tna Ar")
        Helpers.appendPair(builder, tranAmt, ",nlpi=edke ")
        Helpers.appendPair(builder, deeplink, ",lr=jpm Uu")
        Helpers.appendPair(builder, jumpUrl, ",ep=sTk yd")
        Helpers.appendPair(builder, sdkType, ",mg =s")
        // A null msg is written by StringBuilder as the text null.
        return builder.append(msg).append(')').toString()
    }
}
