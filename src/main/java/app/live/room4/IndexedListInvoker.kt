package app.live.room4

/**
 * Content type lookup for a lazy list: takes the item at the given index and maps it through [transform].
 */
internal class IndexedListInvoker(private val source: List<Any>, private val transform: NullValueFunction) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // A non-Number index fails the cast; an index past source's end throws.
        val value = source[(index as Number).toInt()]
        return transform(value)
    }
}
