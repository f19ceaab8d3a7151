/*
 * Wraps a Boolean callback and its argument into a no-argument function.
 */
package app.live.ui

class BooleanCallbackInvoker(
    private val block: (Boolean) -> Unit,
    private val boolean: Boolean
) : () -> Unit {

    override fun invoke() {
        block(boolean)
    }
}
