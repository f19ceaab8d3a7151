package app.call.message

/**
 * A Boolean callback that ignores its argument and does nothing.
 */
val ignoreBoolean = object : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {

    }
}
