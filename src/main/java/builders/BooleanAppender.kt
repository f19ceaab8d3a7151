package builders

/**
 * The last field of a generated toString (FeatureFlags2, MessageSender's messages): appends the
 * boolean and the closing character and returns the finished text.
 */
object BooleanAppender {
    @JvmStatic
    fun append(builder: StringBuilder, value: Boolean, close: Char): String =
        format.BooleanAppender.appendBoolean(builder, value, close)

    @JvmStatic
    fun appendLastBoolean(builder: StringBuilder, value: Boolean, close: Char): String =
        format.BooleanAppender.appendBoolean(builder, value, close)
}
