/*
 * Holds name, uid and status strings, all nullable, and toString prints them after a decoded
 * prefix.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.withdraw

import StringDecoder.StringDecoder

data class FansTaskInfo (
    val name:String?,

    val uid:String?,

    val status:String?,

){
    override fun toString(): String {
        return StringDecoder.decode("FIek=fsaosannna(Tm") +
                name +
                ",ud =i" + uid +
                ",= tutssa" + status +
                ')'
    }
}
