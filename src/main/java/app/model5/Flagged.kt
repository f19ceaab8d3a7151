/*
 * Pairs an optional message record with an on/off flag, as a value that is compared, hashed and
 * printed by both fields.
 */
package app.model5

import StringDecoder.StringDecoder

import format.BooleanAppender

import app.chat.message2.MessageRecord

class Flagged(val target: MessageRecord? = null, val active: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Flagged -> return false
        }
        if (this.target != other.target) return false
        if (this.active != other.active) return false
        return true
    }

    override fun hashCode(): Int {
        // A null target hashes to 0, and the next line multiplies by 31 through (x shl 5) - x, so
        // a null target with active false gives 0*31 + 1237 = 1237.
        var _res = target.hashCode()
        _res = (_res shl 5) - _res + active.hashCode()
        return _res
    }

    override fun toString(): String {
        return BooleanAppender.appendBooleanChar(StringBuilder().append(StringDecoder.decode("NaTrdPa(wRw=yaUmwtrreoeesreoRraksd")).append(target).append(StringDecoder.decode(",e hteaRrcgfare=")), active, ')')
    }
}
