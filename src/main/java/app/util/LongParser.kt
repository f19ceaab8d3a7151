package app.util

/**
 * Lenient number parsing for the live room's uid strings.
 */
object LongParser {
    /**
     * The text as a decimal Int, or null when it is null or not one (or overflows an Int): the
     * first commit's caller names this class, the parsing itself is TextParsing.LongParser's.
     */
    @JvmStatic
    fun parse(text: String?): Int? = text?.let { TextParsing.LongParser.toIntOrNull(it) }
}
