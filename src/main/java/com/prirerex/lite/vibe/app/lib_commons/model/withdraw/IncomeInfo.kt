/*
 * Describes one income entry: Gson reads the Long date and the text amount from JSON keys of the
 * same name, and incomeType from "income_type".
 */
package com.prirerex.lite.vibe.app.lib_commons.model.withdraw

import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

data class IncomeInfo (

    val date: Long?,

    val amount: String?,

    @SerializedName("income_type")
    val incomeType: String?,

){
    override fun toString(): String {
        return StringDecoder.decode("Ifn(mednIotocae=") +
                date +
                ",= mnuato" + amount +
                ",Tc ep=nemiyo" + incomeType +
                ')'
    }
}
