/*
 * Internal singleton factory that creates a new IncomingCallFragment on every invoke.
 */
package transform

import app.call.ui5.IncomingCallFragment

internal object IncomingCallFragmentProvider : Function0<IncomingCallFragment> {
    override fun invoke(): IncomingCallFragment = IncomingCallFragment()
}
