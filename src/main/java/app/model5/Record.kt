/*
 * Holds an id, title, body and timestamp as a value type. equals compares all four, and hashCode
 * multiplies by 31 at each step over the same fields in the same order.
 */
package app.model5

import StringDecoder.StringDecoder

import ToStringHelper.IntFieldAppender

import app.compat.LongAppenders as AppBootstrap

import app.dispatch4.FieldAppender

class Record(val id: Long = 0L, val title: String = StringDecoder.decode(""), val body: String = StringDecoder.decode(""), val timestamp: Long = 0L) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Record -> return false
        }
        if (this.id != other.id) return false
        if (this.title != other.title) return false
        if (this.body != other.body) return false
        if (this.timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var _res = 0
        // With _res starting at 0, this step leaves only the folded id. So id = 5 gives 5 xor 0 =
        // 5, and the title's hash is then added to 5*31 = 155.
        _res = (_res shl 5) - _res + (id xor (id ushr 32)).toInt()
        _res = (_res shl 5) - _res + this.title.hashCode()
        _res = (_res shl 5) - _res + this.body.hashCode()
        _res = (_res shl 5) - _res + (timestamp xor (timestamp ushr 32)).toInt()
        return _res
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("SWiiun=nru(rdenipeW"))
        AppBootstrap.appendLong(builder, id, ",mnka=inec ")
        FieldAppender.appendString(builder, title, ",Utvaar=la r")
        FieldAppender.appendString(builder, body, ",= erardw")
        // The timestamp is appended last, together with the closing ')'.
        return IntFieldAppender.appendLongChar(builder, timestamp, ')')
    }
}
