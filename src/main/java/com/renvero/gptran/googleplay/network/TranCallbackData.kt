/*
 * Carries an order's mid, its order id and a map whose keys and values may be null. All three can
 * be reassigned.
 */
package com.renvero.gptran.googleplay.network

import attribution.Helpers
import app.util.log.LogHelper
import StringDecoder.StringDecoder

data class TranCallbackData(
    var mid: String?,
    var odrId: String?,
    var mapData: Map<String?, String?>?,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Tb(CaaDnal=mkctdlaiar"))
        Helpers.appendPair(builder, mid, ", ddIo=r")
        Helpers.appendPair(builder, odrId, ",at=mDp aa")
        // The returned text is whatever LogHelper.appendMapAndChar produces from the builder, the
        // map and a closing parenthesis.
        return LogHelper.appendMapAndChar(builder, mapData, ')')
    }
}
