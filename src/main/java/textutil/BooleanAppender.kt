package textutil

/**
 * The last field of a generated toString: appends the boolean, then the closing character, and
 * returns the text built so far.
 */
object BooleanAppender {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Boolean, close: Char): String =
        builder.append(value).append(close).toString()
}
