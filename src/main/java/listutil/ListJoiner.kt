package listutil

/** List helpers of the live-room models. */
object ListJoiner {
    /**
     * At most [max] items of [list], the last ones (the newest of a history kept oldest first);
     * a null list gives an empty one.
     */
    @JvmStatic
    fun <T> limit(max: Int, list: List<T>?): List<T> {
        if (list == null) return emptyList()
        return if (list.size <= max) list else list.takeLast(max.coerceAtLeast(0))
    }

    /** The last item; the list must not be empty. */
    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()
}
