package text

/** Joins texts with a separator, as LocaleUtils builds a language_COUNTRY tag. */
object TextJoin {
    @JvmStatic
    fun join(separator: String, vararg parts: String?): String = parts.joinToString(separator)

    /** Appends the values, in the order given, to the StringBuilder among them and returns it. */
    @JvmStatic
    fun appendValue(vararg args: Any?): StringBuilder = app.livecall.DebugFieldFormatter.build(args)
}
