/*
 * Closes the task dialog like DismissAction, but sends a follow-up analytics event instead and
 * first stores true in KvStore under a fixed key.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import app.ui12.KvStore
import StringDecoder.StringDecoder as AppStrings

class DismissAndSaveAction(
    private val fragment: TaskDialogFragment,
) : () -> Unit {

    override fun invoke() {
        AnalyticsTracker.sendFollowUpEvent(AppStrings.decode("csoel"))
        KvStore.putBoolean(AppStrings.decode("kndie__hgtag_yepri"), true)
        fragment.dismissAllowingStateLoss()
    }
}
