package app.hash

/**
 * Hash step of a hand-written hashCode: one field folded into the running value.
 */
object HashHelper {
    /** Adds the value's hash (0 for null) to [result] and multiplies by [factor]. */
    @JvmStatic
    fun mix(value: Any?, result: Int, factor: Int): Int = (result + (value?.hashCode() ?: 0)) * factor
}
