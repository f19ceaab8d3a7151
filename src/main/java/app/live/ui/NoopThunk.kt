/*
 * Placeholder singleton thunk with no parameters and an empty body.
 */
package app.live.ui

object NoopThunk : () -> Unit {
    override fun invoke() {}
}
