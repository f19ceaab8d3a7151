package text

/** Joins texts with a separator, as LocaleUtils builds a language_COUNTRY tag. */
object TextJoin {
    @JvmStatic
    fun join(separator: String, vararg parts: String?): String = parts.joinToString(separator)
}
