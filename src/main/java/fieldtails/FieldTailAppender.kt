package fieldtails

/**
 * The last field of a generated toString: appends the value, then the closing character, and
 * returns the text built so far.
 */
object FieldTailAppender {
    @JvmStatic
    fun finishWithString(builder: StringBuilder, value: String?, close: Char): String =
        builder.append(value).append(close).toString()

    @JvmStatic
    fun finishWithInt(builder: StringBuilder, value: Int, close: Char): String =
        builder.append(value).append(close).toString()
}
