/*
 * Singleton factory that creates a new CallPanelFragment on every invoke.
 */
package transform

import app.call.ui5.CallPanelFragment

object CallPanelFragmentProvider : Function0<CallPanelFragment> {
    override fun invoke(): CallPanelFragment = CallPanelFragment()
}
