/*
 * A shared do-nothing callback for clicks that must be consumed.
 */
package app.view2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
