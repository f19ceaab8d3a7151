package app.lists

/**
 * A list field in the middle of a generated toString: appends the list, then the label of the
 * next field, and returns the builder.
 */
object ListFieldAppender {
    @JvmStatic
    fun appendList(builder: StringBuilder, list: List<*>?, label: String): StringBuilder =
        builder.append(list).append(label)
}
