package LongFields

/**
 * Piece of a generated message's toString for a long field.
 */
object LongFieldAppender {
    /**
     * Appends value to builder (which already holds "name="), adds the finished part to result and
     * returns separator, which the caller then joins the parts with.
     */
    @JvmStatic
    fun appendLong(builder: StringBuilder, value: Long, result: MutableList<String>, separator: String): String {
        result.add(builder.append(value).toString())
        return separator
    }
}
