package format

/**
 * The last field of a generated toString (EventEnvelope): appends the boolean and the closing
 * character and returns the finished text.
 */
object BuilderResults {
    @JvmStatic
    fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, close: Char): String =
        BooleanAppender.appendBoolean(builder, value, close)
}
