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

    /** True when both are null or both hold the same text (case-insensitively when [ignoreCase]). */
    @JvmStatic
    fun matches(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    @JvmStatic
    fun matches(text: String?, other: String?): Boolean = text == other

    /** True for a non-empty text of decimal digits only. */
    @JvmStatic
    fun isNumeric(text: CharSequence?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun normalize(text: CharSequence): CharSequence = text.trim()
}
