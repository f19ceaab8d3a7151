/*
 * Holds a date, rank and rank_name read through Gson, compared and hashed by value across all
 * three fields. Only date defaults to null, and rank defaults to 0.
 */
package app.live.model2

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

class RankInfo(
    @SerializedName("date") val date: String? = null,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("rank_name") val rankName: String? = StringDecoder.decode("")
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RankInfo) return false
        if (date != other.date) return false
        if (rank != other.rank) return false
        if (rankName != other.rankName) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: date null, rank 5 and rankName null give 0, then 31*0+5 = 5, then 31*5+0 = 155.
        var result = date?.hashCode() ?: 0
        result = 31 * result + rank
        result = 31 * result + (rankName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Null fields are appended as the text null.
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("ER(eI=nektorrtanafnCda"))
        sb.append(date)
        sb.append(", rank=")
        sb.append(rank)
        sb.append(",mNka=aren ")
        sb.append(rankName)
        sb.append(')')
        return sb.toString()
    }
}
