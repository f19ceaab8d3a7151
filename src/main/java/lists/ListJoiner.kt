package lists

/**
 * List helpers: the peak and mean of a metrics series, and null-safe look-ups.
 */
object ListJoiner {
    /** The largest value of the series; null when it is empty. */
    @JvmStatic
    fun findNumber(values: List<Double>): Double? = values.maxOrNull()

    /** The mean of the series; NaN when it is empty. */
    @JvmStatic
    fun averageOf(values: List<Double>): Double = values.average()

    /** The item at index, or null when the list is null or too short. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** Whether the collection holds item; a null collection holds nothing. */
    @JvmStatic
    fun <T> contains(collection: Collection<T>?, item: T): Boolean = collection?.contains(item) == true
}
