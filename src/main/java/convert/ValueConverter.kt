package convert

/**
 * Converts a raw value read from a JSON payload (a number, a numeric string or null) to a typed
 * number. Anything that is not a number and does not parse as one gives null, so callers supply
 * their own default.
 */
object ValueConverter {

    @JvmStatic
    fun toFloat(value: Any?): Float? = when (value) {
        null -> null
        is Number -> value.toFloat()
        is String -> value.trim().toFloatOrNull()
        else -> null
    }

    @JvmStatic
    fun toLong(value: Any?): Long? = when (value) {
        null -> null
        is Number -> value.toLong()
        is String -> value.trim().let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
        else -> null
    }
}
