package app.strings

/**
 * The last field of a generated toString: appends the number, then the closing character, and
 * returns the text built so far.
 */
object BuilderCloser {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, close: Char): String {
        builder.append(value).append(close)
        return builder.toString()
    }
}
