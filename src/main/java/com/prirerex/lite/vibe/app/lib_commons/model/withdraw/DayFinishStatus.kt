/*
 * Pairs a date string with a status string, both nullable, and prints them after a decoded prefix.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.withdraw

import StringDecoder.StringDecoder

data class DayFinishStatus (

    val date:String?,

    val status:String?

){
    override fun toString(): String {
        return StringDecoder.decode("DhdiuytF(s=aatseintSa") +
                date +
                ",= tutssa" + status +
                ')'
    }
}
