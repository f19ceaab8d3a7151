package app.settings4

/**
 * Kind of a call. [value] (also [code]) is the number stored with a call record; it equals the
 * constant's position, so `values()[value]` gives the constant back.
 */
enum class CallType {
    UNKNOWN,
    AUDIO,
    VIDEO;

    val value: Int get() = ordinal
    val code: Int get() = ordinal
}
