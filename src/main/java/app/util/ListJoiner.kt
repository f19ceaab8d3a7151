package app.util

/** List helpers. */
object ListJoiner {
    /** The element at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** The default pick of a list: its first element, or null when it is empty. */
    @JvmStatic
    fun <T> pickDefault(list: List<T>): T? = list.firstOrNull()
}
