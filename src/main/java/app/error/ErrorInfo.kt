package app.error

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch4.FieldAppender

/**
 * Error information wrapper.
 */
public data class ErrorInfo(
    val tag: String?,
    val message: String?,
    val cause: Throwable?
) {
    /** The error's code (held in [tag]; toString prints it as the code). */
    val code: String?
        get() = tag

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Edc(o=orerr"))
        FieldAppender.appendField(builder, tag, ",eg=mss ae")
        FieldAppender.appendField(builder, message, ", =e")
        // A null cause is appended as the text "null", since StringBuilder.append(Object) writes
        // that.
        return builder.append(cause).append(StringDecoder2.decode(")")).toString()
    }
}
