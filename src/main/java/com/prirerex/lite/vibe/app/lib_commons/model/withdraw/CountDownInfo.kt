/*
 * Holds one nullable count-down value; toString prints a decoded prefix, the value, then ")".
 */
package com.prirerex.lite.vibe.app.lib_commons.model.withdraw

import StringDecoder.StringDecoder

data class CountDownInfo (

    val countDown: Long?

){
    override fun toString(): String {
        return StringDecoder.decode("CnuonDDoncttI=o(onnwowfu") +
                countDown +
                ")"
    }
}
