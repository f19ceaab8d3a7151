/*
 * A no-argument callback that does nothing; ContentLambda passes it to StateContent last.
 */
package app.appinput

internal object NoOpUnitD : () -> Unit {
    override fun invoke() {}
}
