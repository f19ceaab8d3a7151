package app.text

/**
 * Null-safe text checks and conversions.
 */
object StringUtils {

    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    /** True for null or empty text. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** True when the text has at least one non-whitespace character. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !isBlank(text)

    /** The text as a decimal Long, or null when it is null or not a number. */
    @JvmStatic
    fun parseLongOrNull(text: String?): Long? = text?.trim()?.toLongOrNull()

    /** True when [text] contains [other] (case-insensitively when [ignoreCase]). */
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    /** True when [text] holds [value] (a stored list of values holds each of its entries). */
    @JvmStatic
    fun matches(text: CharSequence, value: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(value, ignoreCase)

    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun normalize(text: CharSequence): CharSequence = text.trim()
}
