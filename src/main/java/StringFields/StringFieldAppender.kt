package StringFields

import com.squareup.wire.internal.sanitize

/**
 * Piece of a generated message's toString for a string field.
 */
object StringFieldAppender {
    /**
     * Appends the sanitized value to builder (which already holds "name="), adds the finished
     * "name=value" part to result and returns a fresh builder for the next field.
     */
    @JvmStatic
    fun appendString(value: String, builder: StringBuilder, result: MutableList<String>): StringBuilder {
        result.add(builder.append(sanitize(value)).toString())
        return StringBuilder()
    }
}
