/*
 * Gson-mapped entry for one date, with a nullable date, type and integer value; its own toString
 * takes the place of the generated one.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.withdraw

import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

data class DateRecordInfo(

    @SerializedName("date")
    val date:String?,

    @SerializedName("type")
    val type:String?,

    @SerializedName("value")
    val value:Int?

){
    /**
     * A null field is joined in as the text "null".
     */
    override fun toString(): String {
        return StringDecoder.decode("Drae(Rdo=fdetcnetIao") +
                date +
                ", type=" + type +
                ", aeuv=l" + value +
                ')'
    }
}
