package lists

/**
 * A middle field of a generated toString: appends the list's text, then the label of the next
 * field, and returns the builder.
 */
object ListFormatter {
    @JvmStatic
    fun appendListAndLabel(builder: StringBuilder, list: Any?, label: String): StringBuilder =
        builder.append(list).append(label)
}
