package app.live.room4

/**
 * Content type lookup for a lazy list: takes the item at the given index and maps it through [transform].
 */
internal class ListIndexInvoker(private val source: List<Any>, private val transform: NullResultFunction) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // Throws if index is not a Number or lies outside source.
        val value = source[(index as Number).toInt()]
        return transform(value)
    }
}
