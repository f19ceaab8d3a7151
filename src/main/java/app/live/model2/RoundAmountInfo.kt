/*
 * Gson model of one round's amount beside a total amount, with the currency's icon and numeric
 * type code.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder as StringCodec

data class RoundAmountInfo(

    @SerializedName("round_amount")
    val roundAmount: Int = 0,

    @SerializedName("total_amount")
    val totalAmount: Int = 0,

    @SerializedName("currency_icon")
    val currencyIcon: String? = StringCodec.decode(""),

    @SerializedName("currency_type")
    val currencyType: Int = 0
)
