/*
 * Holds a Gson-parsed notification about one anchor's PK state: an anchor uid and an integer
 * status. isFinished checks the status against 2 and isOngoing against 1. equals and hashCode use
 * exactly these two fields.
 */
package app.pk.cmd

import StringDecoder.StringDecoder

import app.dispatch4.Debugging

import app.livecall.DebugFieldFormatter

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class PkAnchorStatusCmd : NotificationCmd() {
    @SerializedName("anchor_uid")
    private val anchorUid: String? = null

    /**
     * 状态
     */
    @SerializedName("status")
    private val status = 0


    /**
     * 是否比赛已经结束
     */
    fun isFinished(): Boolean {
        // status stays 0 when the JSON lacks the key, so neither check holds then. Any value other
        // than 1 or 2 also satisfies neither.
        return status == 2
    }

    /**
     * 是否比赛进行中
     */
    fun isOngoing(): Boolean {
        return status == 1
    }

    fun getAnchorUid(): String? {
        return anchorUid
    }

    fun getStatus(): Int {
        return status
    }

    /**
     * Starts from a decoded prefix, then lets the helpers append anchorUid and status with their
     * labels and the closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("RoCdUnumihacmsnAnrtar(SohodCehota=gc"))
        Debugging.appendStringAndLabel(builder, anchorUid, ",= tutssa")
        return DebugFieldFormatter.appendIntAndClose(builder, status, ')')
    }

    override fun hashCode(): Int {
        // A null uid counts as 0, so a null uid with status 2 hashes to 0*31+2 = 2.
        var result = anchorUid?.hashCode() ?: 0
        result = 31 * result + status
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PkAnchorStatusCmd) {
            return false
        }

        if (anchorUid != other.anchorUid) {
            return false
        }

        return status == other.status

    }

}
