package format

/**
 * A middle field of a generated toString: appends the number, then the label of the next field,
 * and returns the builder.
 */
object IntAppender {
    @JvmStatic
    fun appendField(builder: StringBuilder, value: Int, label: String): StringBuilder =
        builder.append(value).append(label)

    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Int, label: String): StringBuilder = appendField(builder, value, label)
}
