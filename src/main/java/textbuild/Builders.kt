package textbuild

/** StringBuilder starters. */
object Builders {
    /** A new builder holding [value] followed by [separator], for the caller to append to. */
    @JvmStatic
    fun withSeparator(value: Any?, separator: Char): StringBuilder = StringBuilder().append(value).append(separator)
}
