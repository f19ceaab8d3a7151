package app.util

/**
 * Lenient number parsing for the live room's uid strings.
 */
object LongParser {
    /** The text as a decimal Int, or null when it is null or not one (or overflows an Int). */
    @JvmStatic
    fun parse(text: String?): Int? = text?.toIntOrNull()
}
