package Hashing

/**
 * Hash step of the generated messages' hashCode.
 */
object HashHelper {
    /**
     * Adds the value's hash (0 for null) to result and multiplies by factor, the
     * `result * 37 + field.hashCode()` chain written one field at a time.
     */
    @JvmStatic
    fun combine(value: Any?, result: Int, factor: Int): Int = (result + (value?.hashCode() ?: 0)) * factor
}
