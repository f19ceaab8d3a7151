package stringfields

/**
 * A middle field of a generated toString: appends the text, then the label of the next field, and
 * returns the builder.
 */
object StringFieldAppender {
    @JvmStatic
    fun appendField(builder: StringBuilder, value: String?, label: String): StringBuilder =
        builder.append(value).append(label)
}
