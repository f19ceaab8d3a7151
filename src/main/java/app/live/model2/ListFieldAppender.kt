package app.live.model2

/**
 * A middle field of a generated toString: appends the list's text, then the label of the next
 * field, and returns the builder.
 */
object ListFieldAppender {
    @JvmStatic
    fun appendField(builder: StringBuilder, list: Any?, label: String): StringBuilder =
        builder.append(list).append(label)
}
