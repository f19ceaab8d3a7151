/*
 * Calls the change callback with the opposite of the captured value: true sends false.
 */
package app.live.ui

class ToggleInvertLambda(
    private val onChange: (Boolean) -> Unit,
    private val value: Boolean
) : Function0<Unit> {
    override fun invoke() {
        onChange(!value)
    }
}
