/*
 * Gson-mapped notification command carrying a live id, a reward and a winner count. Private
 * setters stop outside code from assigning the fields, and equality and hashing use all three.
 */
package app.live.cmd

import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class LiveRewardCmd : NotificationCmd() {

    @SerializedName("live_id")
    var liveId: String? = null
        private set

    @SerializedName("reward")
    var reward: Int = 0
        private set

    @SerializedName("winner_cnt")
    var winnerCount: Int = 0
        private set

    override fun equals(other: Any?) = when{
        this === other -> true
        other !is LiveRewardCmd -> false
        liveId != other.liveId -> false
        reward != other.reward -> false
        winnerCount != other.winnerCount -> false
        else -> true
    }

    /**
     * A null liveId hashes to 0. For example, null, 5 and 2 give (0*31+5)*31+2 = 157.
     */
    override fun hashCode() = (liveId.hashCode()*31 + reward)*31 + winnerCount

    /**
     * Produces a readable text form listing each field in turn.
     */
    override fun toString()= buildString {
        append(StringDecoder2.decode("SWmdndunvilWin=CireigIenp("))
        append(liveId)
        append(StringDecoder2.decode(",= erardw"))
        append(reward)
        append(StringDecoder2.decode(",Citoenrnw un="))
        append(winnerCount)

        append(')')
    }
}
