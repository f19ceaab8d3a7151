/*
 * Singleton factory that creates a new CallStatusPanel on every invoke.
 */
package transform

import app.call.ui5.CallStatusPanel

object CallStatusPanelProvider : Function0<CallStatusPanel> {
    override fun invoke(): CallStatusPanel = CallStatusPanel()
}
