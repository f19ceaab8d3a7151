package collectionutils

/** Lookups in lists that may be shorter than asked. */
object ListUtils {
    /** The element at [index]; null when the list is shorter. */
    @JvmStatic
    fun getAt(index: Int, list: List<*>): Any? = list.getOrNull(index)

    /** The same as [getAt], under the name most callers use; a null list gives null. */
    @JvmStatic
    fun getOrNull(index: Int, list: List<*>?): Any? = list?.getOrNull(index)

    /** The same as [getOrNull] (LiveMenuPanel's name for it). */
    @JvmStatic
    fun elementAtOrNull(index: Int, list: List<*>?): Any? = getOrNull(index, list)

    /** Whether [list] holds [element]; a null list holds nothing. */
    @JvmStatic
    fun contains(list: List<*>?, element: Any?): Boolean = list?.contains(element) == true
}
