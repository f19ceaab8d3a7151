package format

/**
 * A middle field of a generated toString: appends the value, then the label of the next field,
 * and returns the builder.
 */
object FieldFormatter {
    @JvmStatic
    fun appendIntAndLabel(builder: StringBuilder, value: Int, label: String): StringBuilder =
        builder.append(value).append(label)
}
