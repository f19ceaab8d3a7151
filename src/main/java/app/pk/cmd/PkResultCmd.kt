/*
 * Notification carrying a result code, an optional PkSession and an error message. Its derived
 * properties walk info, then PkResult, then PkScore with safe calls. A missing level yields 0 for
 * restTime and null for the scores instead of throwing.
 */
package app.pk.cmd

import format.FieldFormatter

import StringDecoder.StringDecoder

import app.livecall.DebugFieldFormatter

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class PkResultCmd : NotificationCmd() {
    /**
     * result defaults to 1 when the key is absent.
     */
    @SerializedName("result")
    private val result = 1

    @SerializedName("c_info")
    private val info: PkSession? = null

    @SerializedName("err_msg")
    private val errMsg: String? = null

    fun getResult(): Int {
        return result
    }

    fun getInfo(): PkSession? {
        return info
    }

    fun getErrMsg(): String? {
        return errMsg
    }

    /**
     * Recomputed on every read through PkSession.getRemainingTime, so it follows the clock. It is
     * 0 when info is null.
     */
    val restTime: Int
        get() = info?.getRemainingTime() ?: 0

    /**
     * Returns the win field of the "me" PkScore, not its score field. It is null if info, the PK
     * result or the "me" entry is absent.
     */
    val meScore: Int?
        get() = info?.getPkResult()?.getMe()?.getWin()

    /**
     * Same chain as meScore, but for the "target" entry.
     */
    val targetScore: Int?
        get() = info?.getPkResult()?.getTarget()?.getWin()

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Pdumeosn=(CoREdtlmKr"))
        FieldFormatter.appendIntAndLabel(builder, result, ", Iofc=n")
        // errMsg and the closing parenthesis are appended by the helper after the info object.
        return DebugFieldFormatter.appendStringAndClose(
            builder.append(info).append(StringDecoder.decode(",= rsMegr")),
            errMsg,
            ')'
        )
    }

    override fun hashCode(): Int {
        // Named result1 so it does not shadow the result field.
        var result1 = result
        result1 = 31 * result1 + (info?.hashCode() ?: 0)
        result1 = 31 * result1 + (errMsg?.hashCode() ?: 0)
        return result1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkResultCmd) return false

        if (result != other.result) return false
        if (info != other.info) return false
        if (errMsg != other.errMsg) return false

        return true
    }


}
