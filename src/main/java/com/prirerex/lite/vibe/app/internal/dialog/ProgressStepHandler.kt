/*
 * Receives step changes from the task dialog's panel and stores each one in the shared Compose int
 * state. At step four or higher it also finishes the flow: it logs the step and submits the task
 * without a success observer. It then either opens the store page or starts a review prompt,
 * depending on a stored preference, and closes the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.lifecycleScope
import app.message2.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import StringDecoder.StringDecoder as AppStrings
import app.util7.PlayServicesUtil
import app.util7.ReviewPrompter
import StringDecoder.StringDecoder

class ProgressStepHandler(
    private val fragment: TaskDialogFragment,
    private val progressState: MutableIntState,
) : (Int) -> Unit {

    override fun invoke(newStep: Int) {
        progressState.intValue = newStep

        // From step four on the task is submitted and the dialog closes
        if (newStep >= 4) {
            AnalyticsTracker.sendDualTargets(StringDecoder.decode("grietsva_"), newStep.toString())

            with(fragment) {
                // false means submitTask adds no success observer, so no TaskSubmittedEvent is
                // posted.
                submitTask(false)
                val activity = requireActivity()
                val openedPage = AppStrings.preferences(StringDecoder.decode("baes"), StringDecoder.decode("fnggnot_ifuac_rni"))
                    .getBoolean(StringDecoder.decode("sirnoiawenhr_g_nt"), false)
                if (openedPage.not()) {
                    PlayServicesUtil.openAppStorePage(activity)
                } else {
                    // The prompt runs on the IO dispatcher in the activity's lifecycle scope, so
                    // it is cancelled if the activity is destroyed.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        ReviewPrompter(activity).prompt()
                    }
                }
                dismissAllowingStateLoss()
            }
        }
    }
}
