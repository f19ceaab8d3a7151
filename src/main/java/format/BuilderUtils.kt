package format

/**
 * The last field of a generated toString (FollowCounts, UpdateResult): appends the int and the
 * closing character and returns the finished text.
 */
object BuilderUtils {
    @JvmStatic
    fun appendClose(builder: StringBuilder, value: Int, close: Char): String =
        builder.append(value).append(close).toString()
}
