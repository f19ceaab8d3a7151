/*
 * Handles the user's chosen option: it logs the option, submits the task with a success observer
 * that posts TaskSubmittedEvent, and then closes the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder as AppStrings

class SubmitAction(
    private val fragment: TaskDialogFragment,
) : (String) -> Unit {

    override fun invoke(selectedOption: String) {
        AnalyticsTracker.sendPairThirtyFour(AppStrings.decode("sbiutm"), selectedOption)
        with(fragment) {
            submitTask(true)
            dismissAllowingStateLoss()
        }
    }
}
