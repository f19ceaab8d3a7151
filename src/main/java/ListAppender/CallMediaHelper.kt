package ListAppender

/**
 * Piece of a generated message's toString for a repeated field.
 */
object CallMediaHelper {
    /**
     * Appends the list to builder (which already holds "name=") and adds the finished
     * "name=[…]" part to result.
     */
    @JvmStatic
    fun appendListEntry(builder: StringBuilder, list: List<*>, result: MutableList<String>) {
        result.add(builder.append(list).toString())
    }
}
