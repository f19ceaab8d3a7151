/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.call.ui5

internal object NoOpAction : Function0<Unit> {
    override fun invoke() { }
}
