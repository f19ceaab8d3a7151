/*
 * Pairs two PkScore records read from "me" and "target". PkResultCmd reaches them through
 * PkSession.getPkResult to read each side's win value.
 */
package app.pk.cmd

import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

class PkResult {
    @SerializedName("me")
    private val me: PkScore? = null

    @SerializedName("target")
    private val target: PkScore? = null

    fun getMe(): PkScore? {
        return me
    }

    fun getTarget(): PkScore? {
        return target
    }



    override fun toString(): String {
        // Built with String.plus, so a null side appears as "null" instead of throwing.
        return StringDecoder.decode("PdasolRotunhRnKcEeuR=tmsroel(").plus(me)
            .plus(StringDecoder.decode(",Asrrtoaet=uhcRtegln ").plus(target)).plus(")")
    }

    override fun hashCode(): Int {
        // When both sides are null the hash is 0.
        var result = me?.hashCode() ?: 0
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkResult) return false

        if (me != other.me) return false
        if (target != other.target) return false

        return true
    }


}
