package transform

import calldialog.CallDialogStatusFragment

/**
 * Each invoke returns a new CallDialogStatusFragment, never a shared instance.
 */
object CallDialogStatusFragmentProvider : Function0<CallDialogStatusFragment> {
    override fun invoke(): CallDialogStatusFragment = CallDialogStatusFragment()
}
