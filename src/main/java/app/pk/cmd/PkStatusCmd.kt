/*
 * Notification with a result code and a PkInfo. Its checks combine the result code with the info's
 * match type. Unlike the other commands here, its fields are var.
 */
package app.pk.cmd

import format.FieldFormatter

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class PkStatusCmd : NotificationCmd() {
    @SerializedName("result")
    private var result: Int = 1

    @SerializedName("c_info")
    private var info: PkInfo? = null

    fun getResult(): Int {
        return result
    }

    fun getInfo(): PkInfo? {
        return info
    }

    fun isPkValid(): Boolean {
        // A null info makes the comparison null == 1, which is false.
        return info?.getMatchType() == 1
    }

    val isPkEnded: Boolean
        get() = result == 3

    val isResultOk: Boolean
        get() = result == 1


    val isResultAvailable: Boolean
        get() = result == 1 && info?.getMatchType() == 1

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("AMuehhdnc(osltsauecmlKPRC=ttrr"))
        FieldFormatter.appendIntAndLabel(builder, result, ", Iofc=n")
        return builder.append(info).append(')').toString()
    }

    override fun hashCode(): Int {
        // The default result 1 with a null info gives 1*31+0 = 31.
        var result1 = result
        result1 = 31 * result1 + (info?.hashCode() ?: 0)
        return result1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkStatusCmd) return false

        if (result != other.result) return false
        if (info != other.info) return false

        return true
    }


}
