/*
 * A shared no-argument callback whose invocation has no effect.
 */
package app.live.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
        // Does nothing.
    }
}
