package textutil

/**
 * Lenient number parsing for server-sent text fields.
 */
object IntParsing {
    /** The text as a decimal Int, or null when it is not a number (surrounding blanks ignored). */
    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.trim().toIntOrNull()
}
