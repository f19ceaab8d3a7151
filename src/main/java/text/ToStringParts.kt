package text

import com.squareup.wire.internal.sanitize

/**
 * Pieces of a generated message's toString.
 */
object ToStringParts {
    /**
     * Appends the sanitized value to builder (which already holds "name="), adds the finished
     * "name=value" part to result and hands back separator for the final joinToString.
     */
    @JvmStatic
    fun addField(value: String, builder: StringBuilder, result: MutableList<String>, separator: String): String {
        result.add(builder.append(sanitize(value)).toString())
        return separator
    }
}
