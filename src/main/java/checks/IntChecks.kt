package checks

/** Membership checks on int codes, the compiled form of `when (x) { a, b, c -> }` tests. */
object IntChecks {
    /** True when [value] equals one of [candidates]. */
    @JvmStatic
    fun isAnyOf(value: Int, vararg candidates: Int): Boolean = candidates.contains(value)
}
