package app.util.builder

/** StringBuilder starters. */
object SeparatorBuilder {
    /** A new builder holding [value] followed by [separator], for the caller to append to. */
    @JvmStatic
    fun start(value: Any?, separator: Char): StringBuilder = StringBuilder().append(value).append(separator)
}
