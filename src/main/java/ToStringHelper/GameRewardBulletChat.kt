package ToStringHelper

/**
 * The last field of a generated toString when it is a list: appends the list and the closing
 * character, and returns the text built so far.
 */
object GameRewardBulletChat {
    @JvmStatic
    fun appendList(builder: StringBuilder, list: List<*>?, close: Char): String {
        builder.append(list).append(close)
        return builder.toString()
    }
}
