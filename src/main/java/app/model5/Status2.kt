/*
 * Carries an enabled flag, a message and an optional Summary detail, and compares and hashes them
 * over all three.
 */
package app.model5

import StringDecoder.StringDecoder

import app.dispatch4.FieldAppender

class Status2(val enabled: Boolean = false, val message: String = StringDecoder.decode(""), val detail: Summary? = null) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Status2 -> return false
        }
        if (this.enabled != other.enabled) return false
        if (this.message != other.message) return false
        if (this.detail != other.detail) return false
        return true
    }

    override fun hashCode(): Int {
        // The seed is the flag's hash, 1231 for true or 1237 for false, and a null detail adds 0
        // at the last step.
        var _res = enabled.hashCode()
        _res = (_res shl 5) - _res + this.message.hashCode()
        _res = (_res shl 5) - _res + this.detail.hashCode()
        return _res
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("S(dn=aeusiWhopuRrn"))
        FieldFormatter.BuilderAppender.appendField(builder, enabled, ",= eosrna")
        FieldAppender.appendString(builder, message, ", odnr=u")
        // append(Any?) writes "null" when detail is absent and otherwise writes the Summary's own
        // toString text, before the closing ')'.
        return builder.append(detail).append(')').toString()
    }
}
