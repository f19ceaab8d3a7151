/*
 * Handles a picked value: shows the fragment's loading dialog only while its activity is live,
 * then always calls updateProfile with an entry of profileViewModel.changes as the eighth argument
 * and the rest null.
 */
package app.me

import app.ui.dialog.ValueSelectionListener
import app.ui12.ActivityHelper as ActivityChecks

class ValueSelectionHandler(private val model: ProfileFragment) : ValueSelectionListener {
    override fun onValueSelected(value: String) {
        val activity = model.activity
        if (activity != null && !ActivityChecks.isFinishingOrDestroyed(activity)) model.getProgressDialog()?.show()
        model.accountViewModel.updateProfile(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            model.profileViewModel.changes[StringDecoder.StringDecoder.decode("endcituoa")]
        )
    }
}
