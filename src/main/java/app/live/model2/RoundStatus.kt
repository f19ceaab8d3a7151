/*
 * Holds a Gson-mapped round flag and an optional RoundBoxInfo, and derives state, number, score
 * and activity from the box's fields, treating a missing box as zeros.
 */
package app.live.model2

import androidx.compose.runtime.fI
import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder as StringCodec

class RoundStatus {

    @SerializedName("has_round")
    var hasRound: Boolean = false

    val isHasRound: Boolean get() = hasRound

    @SerializedName("round")
    var round: RoundBoxInfo? = null




    // 0 without a round, 2 when both durations are equal, otherwise 1.
    fun getRoundState(): Int {
        // With hasRound true, targetDuration 30 and acDuration 30 give 2, and 30 and 10 give 1; a
        // null round with hasRound true counts both as 0 and so gives 2.
        return when {
            !hasRound -> 0
            (round?.targetDuration ?: 0) - (round?.acDuration ?: 0) == 0 -> 2
            else -> 1
        }
    }

    fun getRoundNumber(): Int = round?.acDuration ?: 0

    /**
     * A null round yields false, since null never equals 1.
     */
    fun isRoundActive(): Boolean = round?.boxType == 1

    fun getRoundScore(): Int = round?.targetDuration ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundStatus) return false
        if (hasRound != other.hasRound) return false
        if (round != other.round) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hasRound.hashCode()
        // A null round contributes 0, matching equals, where two null rounds compare equal.
        result = 31 * result + (round?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("Roa=xGmoxnofosBGBmomh(eeI"))
        fI.appendFlagAndLabel(builder, hasRound, ",eoxmdnGor Bu=")
        // The round is appended through its own toString, or as "null" when absent.
        return builder.append(round).append(')').toString()
    }
}
