package app.text

/** Null-safe text checks. */
object TextChecks {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = StringUtils.isBlank(text)
}
