package app.strings

/**
 * The last field of a generated toString: appends the value, then the closing text, and returns
 * the text built so far.
 */
object FieldFinisher {
    @JvmStatic
    fun finish(builder: StringBuilder, value: String?, close: String): String {
        builder.append(value).append(close)
        return builder.toString()
    }

    /** As [finish], with a single closing character. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: String?, close: Char): String = finish(builder, value, close.toString())
}
