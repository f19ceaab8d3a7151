/*
 * Holds one side's PK standing: score, win and anchor uid, each mapped from JSON. Only win and
 * anchorUid have getters. score is used only in toString, equals and hashCode.
 */
package app.pk.cmd

import format.FieldFormatter

import StringDecoder.StringDecoder

import app.livecall.DebugFieldFormatter

import com.google.gson.annotations.SerializedName

class PkScore {
    /**
     * Both score and win default to 1 when their keys are absent.
     */
    @SerializedName("score")
    private val score = 1

    @SerializedName("win")
    private val win = 1

    @SerializedName("anchor_uid")
    private val anchorUid: String? = null


    fun getWin(): Int {
        return win
    }

    fun getAnchorUid(): String? {
        return anchorUid
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("P(Role=eKucssrt"))
        FieldFormatter.appendIntAndLabel(builder, score, ",wn =i")
        FieldFormatter.appendIntAndLabel(builder, win, ",Uhnacr=do i")
        // anchorUid and the closing parenthesis are appended by the helper.
        return DebugFieldFormatter.appendStringAndClose(builder, anchorUid, ')')
    }

    override fun hashCode(): Int {
        // With the defaults and a null uid: 1*31+1 = 32, then 32*31+0 = 992.
        var result = score
        result = 31 * result + win
        result = 31 * result + (anchorUid?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkScore) return false

        if (score != other.score) return false
        if (win != other.win) return false
        if (anchorUid != other.anchorUid) return false

        return true
    }


}
