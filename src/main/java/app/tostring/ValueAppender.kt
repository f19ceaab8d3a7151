package app.tostring

/**
 * A field of a generated toString: appends the value, then the text that follows it, to the
 * builder (the arguments in order, as the other field appenders do).
 */
object ValueAppender {
    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Any?, next: String?): StringBuilder =
        builder.append(value).append(next)
}
