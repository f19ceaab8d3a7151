/*
 * Singleton factory that creates a new status fragment, under its alias, on every invoke.
 */
package transform

import app.call.dialog.CallStatusFragment as CallDialogStatusFragment

object CallDialogStatusFragmentProvider : Function0<CallDialogStatusFragment> {
    override fun invoke(): CallDialogStatusFragment = CallDialogStatusFragment()
}
