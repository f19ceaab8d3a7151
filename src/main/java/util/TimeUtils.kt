package util

/** Reading a time stamp stored in a message payload. */
object TimeUtils {

    /**
     * The value as a long whatever numeric type the payload holds it in (or its text); null when
     * it is missing or no number.
     */
    @JvmStatic
    fun toLongValue(value: Any?): Long? = when (value) {
        null -> null
        is Number -> value.toLong()
        else -> value.toString().trim().toLongOrNull()
    }
}
