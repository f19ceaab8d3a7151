/*
 * Holds a start and an end position as longs, each with its own label, and compares and hashes
 * them over all four fields.
 */
package app.model5

import StringDecoder.StringDecoder

import app.compat.LongAppenders as AppBootstrap

import app.dispatch4.FieldAppender

import app.livecall.TextBuilders

class Range2(val start: Long = 0L, val startLabel: String = StringDecoder.decode(""), val end: Long = 0L, val endLabel: String = StringDecoder.decode("")) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Range2 -> return false
        }
        if (this.start != other.start) return false
        if (this.startLabel != other.startLabel) return false
        if (this.end != other.end) return false
        if (this.endLabel != other.endLabel) return false
        return true
    }

    override fun hashCode(): Int {
        var _res = 0
        // Folds the 64-bit start into an Int by xoring its high half onto its low half. For
        // example, start = 4294967296 (1 shl 32) gives 4294967296 xor 1 = 4294967297, and the low
        // 32 bits of that are 1.
        _res = (_res shl 5) - _res + (start xor (start ushr 32)).toInt()
        _res = (_res shl 5) - _res + this.startLabel.hashCode()
        _res = (_res shl 5) - _res + (end xor (end ushr 32)).toInt()
        _res = (_res shl 5) - _res + this.endLabel.hashCode()
        return _res
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The decoded prefix comes first, then a helper appends each value with its label, and the
        // end label closes the text with ')'.
        builder.append(StringDecoder.decode("SJ(rspUern=uniediWiou"))
        AppBootstrap.appendLong(builder, start, ",Utvaar=la r")
        FieldAppender.appendString(builder, startLabel, ", cost=")
        AppBootstrap.appendLong(builder, end, ",mNka=inec ")
        return TextBuilders.appendStringChar(builder, endLabel, ')')
    }
}
