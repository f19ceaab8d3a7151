package app.format

/** Counts as short texts. */
object CountText {
    /** [count] after [prefix], e.g. ("+", 3) gives "+3". */
    @JvmStatic
    fun prefixed(prefix: String, count: Int): String = prefix + count
}
