package app.call5

/**
 * Holder of the web bridge's supported-route table (ComInfoJsImp.getSupportedRouter answers it as
 * `{ group.key: [param.value, ...] }`). The groups, keys and values are set only by hidden strings
 * that the tree does not give, so the table lists no groups and the page is answered an empty one.
 */
object ValueFormatter2 {

    /** One route a group supports, by the value the page matches. */
    class RouteParam(val value: String)

    /** A group of supported routes under its key; none are given in the tree. */
    enum class RouteGroup(val key: String, val params: List<RouteParam>) {
        ;
    }

    /** The parts' text joined into one line (the stack tracer's mismatch log lines). */
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
