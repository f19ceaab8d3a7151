/*
 * Singleton factory that creates a new CallConnectPanel on every invoke.
 */
package transform

import app.call.ui5.CallConnectPanel

object CallConnectPanelProvider : Function0<CallConnectPanel> {
    override fun invoke(): CallConnectPanel = CallConnectPanel()
}
