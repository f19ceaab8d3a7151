/*
 * Holds a Long date plus specie and type strings, all nullable, and toString prints them after a
 * decoded prefix.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.withdraw

import StringDecoder.StringDecoder

data class RecordInfo (

    val date: Long?,

    val specie: String?,

    val type: String?,

){
    override fun toString(): String {
        return StringDecoder.decode("Rfe(rednIotocad=") +
                date +
                ",= picsee" + specie +
                ", type=" + type +
                ')'
    }
}
