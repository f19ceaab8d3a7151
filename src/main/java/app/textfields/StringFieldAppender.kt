package app.textfields

import com.squareup.wire.internal.sanitize

/**
 * Piece of a generated message's toString for a string field.
 */
object StringFieldAppender {
    /**
     * Appends the sanitized value to builder (which already holds "name=") and adds the finished
     * "name=value" part to result.
     */
    @JvmStatic
    fun appendField(value: String, builder: StringBuilder, result: MutableList<String>) {
        result.add(builder.append(sanitize(value)).toString())
    }
}
