package app.upload4

/**
 * A piece of start-up work the home screen runs after a short delay: [tag] names the round
 * ("first_init" waits longer), [disabled] skips it, [payload] is the work itself.
 */
data class InitState(
    val tag: String,
    val disabled: Boolean = false,
    val payload: Any? = null,
)
