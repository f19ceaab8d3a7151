package app.live.ui

import androidx.fragment.app.DialogFragment

/** Closes the dialog it was built for (the gift dialog's cancel); allowed after its state was saved. */
class FragmentDismissLambda(private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
