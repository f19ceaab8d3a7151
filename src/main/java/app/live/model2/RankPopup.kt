/*
 * Gson-mapped ranking popup holding a title, date, link, ranked entries, background and style,
 * plus the lists of positions and user ids it applies to; the two hasShowPosition checks test
 * showPosition for fixed codes.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

data class RankPopup(
    @SerializedName("title") val title:String?=StringDecoder.decode(""),
    @SerializedName("date") val date:String?=StringDecoder.decode(""),
    @SerializedName("deeplink") val deeplink:String?=StringDecoder.decode(""),
    @SerializedName("rank_items") val rankItems:List<RewardRankEntry>?= mutableListOf(),
    @SerializedName("bg_url") val bgUrl:String?=StringDecoder.decode(""),
    @SerializedName("show_position") val showPosition:MutableList<String>?= mutableListOf(),
    @SerializedName("style") val style:Int=0,
    @SerializedName("pop_id") val popId:String?=StringDecoder.decode(""),
    @SerializedName("pop_uids") val popUids:MutableList<String>?= mutableListOf(),
    @SerializedName("rank_id") val rankId:String?=StringDecoder.decode("")
){
    /**
     * Returns false when showPosition is null, otherwise true only if the list holds an element
     * equal to the first decoded position code.
     */
    fun hasShowPositionOne(): Boolean {
        return if (showPosition==null){
            false
        }else showPosition.contains(StringDecoder.decode("bnearn"))
    }

    /**
     * Follows the same null rule, matching against the second decoded code.
     */
    fun hasShowPositionTwo(): Boolean {
        return if (showPosition==null){
            false
        }else showPosition.contains(StringDecoder.decode("brado"))
    }
}
