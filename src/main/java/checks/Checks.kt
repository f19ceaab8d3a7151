package checks

/**
 * Preconditions the compiled code calls by name: a failed check throws at once with the caller's
 * message (IllegalArgumentException for arguments, IllegalStateException for states, a
 * NullPointerException for a missing value).
 */
object Checks {
    @JvmStatic
    fun throwIllegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun checkState(condition: Boolean, message: String?) {
        if (!condition) throw IllegalStateException(message)
    }

    /** Same as [checkState]. */
    @JvmStatic
    fun state(condition: Boolean, message: String?) = checkState(condition, message)

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    /** Same as [checkNotNull]. */
    @JvmStatic
    fun <T> verify(value: T?): T = checkNotNull(value)

    @JvmStatic
    fun <T> notNull(value: T?, message: String?): T = value ?: throw NullPointerException(message)

    @JvmStatic
    fun fail(message: String?): Nothing = throw IllegalStateException(message)

    /** Same as [fail]. */
    @JvmStatic
    fun failPrecondition(message: String?): Nothing = fail(message)
}
