package CharFieldAppender

/**
 * The last field of a generated toString: appends the number, then the closing character, and
 * returns the text built so far.
 */
object TextBuilders {
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Int, close: Char): String =
        builder.append(value).append(close).toString()
}
