/*
 * Internal singleton factory that creates a new CallInfoFragment on every invoke.
 */
package transform

import app.call.ui5.CallInfoFragment

internal object CallInfoFragmentProvider : Function0<CallInfoFragment> {
    override fun invoke(): CallInfoFragment = CallInfoFragment()
}
