package app.numberfields

/**
 * Piece of a generated message's toString for a long field.
 */
object LongFieldAppender {
    /**
     * Appends value to builder (which already holds "name="), adds the finished part to result and
     * returns a fresh builder for the next field.
     */
    @JvmStatic
    fun appendField(builder: StringBuilder, value: Long, result: MutableList<String>): StringBuilder {
        result.add(builder.append(value).toString())
        return StringBuilder()
    }
}
