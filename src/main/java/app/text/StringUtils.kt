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

    /** True for null or empty text (the same as [isEmpty]). */
    @JvmStatic
    fun isEmptyOrNull(text: CharSequence?): Boolean = isEmpty(text)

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

    @JvmStatic
    fun isEmptyString(text: String?): Boolean = text.isNullOrEmpty()

    /**
     * Index of [char] in [text] from [startIndex], or -1. [defaultsMask] is the Kotlin defaults
     * mask callers pass: bit 2 means startIndex 0, bit 4 means case-sensitive.
     */
    @JvmStatic
    fun indexOf(text: CharSequence, char: Char, startIndex: Int, ignoreCase: Boolean, defaultsMask: Int): Int =
        text.indexOf(
            char,
            if (defaultsMask and 2 != 0) 0 else startIndex,
            if (defaultsMask and 4 != 0) false else ignoreCase
        )

    /** [text] split at each delimiter; [limit] 0 (or bit 4 of [defaultsMask]) means no limit. */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, defaultsMask: Int): List<String> =
        text.split(*delimiters, limit = if (defaultsMask and 4 != 0) 0 else limit)

    /** [text] split at each [delimiter], with no limit. */
    @JvmStatic
    fun split(text: CharSequence, delimiter: String): List<String> = text.split(delimiter)
}
