/*
 * Gson-mapped summary holding income and transfer totals, a uid and DateRecordInfo entries read
 * from the JSON key "list".
 */
package com.prirerex.lite.vibe.app.lib_commons.model.withdraw

import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

data class DetailRecordInfo(

    @SerializedName("income_total")
    val incomeTotal: Int?,

    @SerializedName("transfer_total")
    val transferTotal: Int?,

    @SerializedName("uid")
    val uid: String?,

    @SerializedName("list")
    val dateRecordInfoList: List<DateRecordInfo>?

){
    /**
     * Each list entry prints through DateRecordInfo.toString, and a missing list prints as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode("Dc(oineaftectienRTIo=lldmorao") +
                incomeTotal +
                ",e Talofsrarttn=" + transferTotal +
                ",ud =i" + uid +
                ",cLtndIaoe=idrftReso " + dateRecordInfoList +
                ')'
    }
}
