/*
 * Wraps CallStatusFragment.logCallStart as a no-argument callback returning Unit.
 */
package app.call.ui5

internal class CallStopAction(
    private val statusFragment: CallStatusFragment
) : Function0<Unit> {

    override fun invoke() {
        statusFragment.logCallStart()
    }
}
