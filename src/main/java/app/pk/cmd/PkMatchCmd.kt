/*
 * Notification carrying a PK match type and an AnchorInfo. Equality and hashing use both fields.
 */
package app.pk.cmd

import format.FieldFormatter

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class PkMatchCmd : NotificationCmd() {
    /**
     * Starts at 1, so a payload without "c_match_type" reports match type 1.
     */
    @SerializedName("c_match_type")
    private val matchType: Int = 1

    @SerializedName("anchor_info")
    private val anchorInfo: AnchorInfo? = null

    fun getMatchType(): Int {
        return matchType
    }

    fun getAnchorInfo(): AnchorInfo? {
        return anchorInfo
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("AA(yrmTPc=lhpcpedontaphCycMK"))
        FieldFormatter.appendIntAndLabel(builder, matchType, ",Ic of=nroanh")
        // A null anchorInfo is appended as the text "null".
        return builder.append(anchorInfo).append(')').toString()
    }

    override fun hashCode(): Int {
        // The default match type 1 with a null anchorInfo gives 1*31+0 = 31.
        var result = matchType
        result = 31 * result + (anchorInfo?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkMatchCmd) return false

        if (matchType != other.matchType) return false
        if (anchorInfo != other.anchorInfo) return false

        return true
    }
}
