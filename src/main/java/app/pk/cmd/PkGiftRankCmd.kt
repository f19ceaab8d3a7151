/*
 * Holds the two gift-rank lists of a PK notification, one read from the JSON key "me" and one from
 * "target", and either may be null. Equality and hashing cover both lists, so two commands match
 * only when their lists hold equal PKRoomGiftRankInfo elements in the same order.
 */
package app.pk.cmd

import ToStringHelper.StringAppender as ToStringHelper

import StringDecoder.StringDecoder

import lists.ListFormatter

import com.prirerex.lite.vibe.app.lib_commons.model.live.PKRoomGiftRankInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class PkGiftRankCmd : NotificationCmd() {
    @SerializedName("me")
    private val me: List<PKRoomGiftRankInfo>? = null

    @SerializedName("target")
    private val target: List<PKRoomGiftRankInfo>? = null

    fun getMe(): List<PKRoomGiftRankInfo>? {
        return me
    }

    fun getTarget(): List<PKRoomGiftRankInfo>? {
        return target
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("ParCnRete=giaot(KnmmuiokCLbodonhimtsnCR"))
        ListFormatter.appendListAndLabel(builder, me, ",R=atLeats gknrit")
        // The target list and the closing parenthesis are appended by the helper, after the
        // labelled "me" list.
        return ToStringHelper.appendAndClose(builder, target, ')')
    }

    override fun hashCode(): Int {
        // Each null list contributes 0, so with both lists null the hash is 0.
        var result = me?.hashCode() ?: 0
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkGiftRankCmd) return false

        if (me != other.me) return false
        if (target != other.target) return false

        return true
    }


}
