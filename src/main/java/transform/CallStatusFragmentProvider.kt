/*
 * Singleton factory that creates a new CallStatusFragment on every invoke.
 */
package transform

import app.call.dialog.CallStatusFragment

object CallStatusFragmentProvider : Function0<CallStatusFragment> {
    override fun invoke(): CallStatusFragment = CallStatusFragment()
}
