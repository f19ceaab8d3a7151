/*
 * Wraps a nullable list of DayFinishStatus entries, which print through each entry's own toString.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.withdraw

import StringDecoder.StringDecoder

data class FinishStatus (

    val list: List<DayFinishStatus>?

){
    override fun toString(): String {
        return StringDecoder.decode("Fatt=uiisShtlni(ss") +
                list +
                ')'
    }
}
