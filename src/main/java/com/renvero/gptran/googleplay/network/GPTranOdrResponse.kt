/*
 * Holds an order response that Gson fills from JSON, each annotated property bound to the key
 * named in its annotation. productId has no annotation and is the only field that can be
 * reassigned after construction.
 */
package com.renvero.gptran.googleplay.network

import attribution.Helpers
import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName
import com.renvero.yapsdk.yap.network.response.OdrResponse

data class GPTranOdrResponse(
    @SerializedName("uid") val uid: String?,
    @SerializedName("mid") val mid: String?,
    @SerializedName("order_id") val odrId: String?,
    @SerializedName("checksum") val checksum: String?,
    @SerializedName("amount") val amt: String?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("m_order_id") val mOdrId: String?,
    var productId: String?,
) : OdrResponse() {
    /**
     * Starts from a decoded prefix, then hands each field in declaration order, with a label, to
     * Helpers.appendPair. productId comes last and is appended directly, so a null productId is
     * written as the text null before the closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Grerp=edsTsdaiuPOnon(R"))
        Helpers.appendPair(builder, uid, ",md =i")
        Helpers.appendPair(builder, mid, ", ddIo=r")
        Helpers.appendPair(builder, odrId, ",ukcs=hcme ")
        Helpers.appendPair(builder, checksum, ",at =m")
        Helpers.appendPair(builder, amt, ",mg =s")
        Helpers.appendPair(builder, msg, ",= OIrmdd")
        Helpers.appendPair(builder, mOdrId, ",tdrpoc=du I")
        return builder.append(productId).append(')').toString()
    }
}
