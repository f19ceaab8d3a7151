/*
 * A no-argument callback that does nothing; ShortcutsLambda passes it to StateContent last.
 */
package app.appinput

internal object NoOpUnitF : () -> Unit {
    override fun invoke() {}
}
