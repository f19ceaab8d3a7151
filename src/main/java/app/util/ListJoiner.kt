package app.util

/** List helpers. */
object ListJoiner {
    /** The element at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
