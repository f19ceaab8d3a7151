package app.joining

import com.squareup.wire.internal.sanitize

/**
 * Last piece of a generated message's toString.
 */
object LastFieldAppender {
    /**
     * Appends the sanitized value to builder (which already holds "name="), adds the finished part
     * to result as its last entry and hands back separator for the join that follows.
     */
    @JvmStatic
    fun appendLast(value: String, builder: StringBuilder, result: MutableList<String>, separator: String): String {
        result.add(builder.append(sanitize(value)).toString())
        return separator
    }
}
