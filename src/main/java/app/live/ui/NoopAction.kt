/*
 * Singleton no-argument callback whose invoke does nothing at all.
 */
package app.live.ui

object NoopAction : () -> Unit {
    override fun invoke() {}
}
