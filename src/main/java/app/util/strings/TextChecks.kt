package app.util.strings

/** Text emptiness checks. */
object TextChecks {
    /** True for null or "". */
    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
