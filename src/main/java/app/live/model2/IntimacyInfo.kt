/*
 * Gson-mapped intimacy state: a current score and level, plus the needed, extra and per-level
 * amounts, a level icon and a status code.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

data class IntimacyInfo(
    @SerializedName("intimacy") val intimacy:Int=0,
    @SerializedName("level") val level:Int=0,
    @SerializedName("need_intimacy") val needIntimacy:Int=0,
    @SerializedName("extra_intimacy") val extraIntimacy:Int=0,
    @SerializedName("level_need_intimacy")
    val levelNeedIntimacy: Int = 0,
    @SerializedName("level_icon")
    val levelIcon: String? = StringDecoder.decode(""),
    @SerializedName("status") val status:Int=0
)
