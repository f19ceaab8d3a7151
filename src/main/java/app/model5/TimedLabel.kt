/*
 * Holds a timestamp with a name and a value string; two instances are equal, and hash alike, when
 * all three match.
 */
package app.model5

import StringDecoder.StringDecoder

import app.compat.LongAppenders as AppBootstrap

import app.dispatch4.FieldAppender

import app.livecall.TextBuilders

class TimedLabel(val timestamp: Long = 0L, val name: String = StringDecoder.decode(""), val value: String = StringDecoder.decode("")) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is TimedLabel -> return false
        }
        if (this.timestamp != other.timestamp) return false
        if (this.name != other.name) return false
        if (this.value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var _res = 0
        // A timestamp below 2^32, such as 1000, has a zero high half, so the fold leaves 1000
        // unchanged.
        _res = (_res shl 5) - _res + (timestamp xor (timestamp ushr 32)).toInt()
        _res = (_res shl 5) - _res + this.name.hashCode()
        _res = (_res shl 5) - _res + this.value.hashCode()
        return _res
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The decoded prefix opens the text, labelled helpers add the timestamp and name, and the
        // value is appended last with ')'.
        builder.append(StringDecoder.decode("IfIGti=(tnfidistvge"))
        AppBootstrap.appendLong(builder, timestamp, ",mNta=igef ")
        FieldAppender.appendString(builder, name, ",oItc=ignf ")
        return TextBuilders.appendStringChar(builder, value, ')')
    }
}
