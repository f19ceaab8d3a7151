/*
 * Sends one analytics event and then closes the task dialog; dismissAllowingStateLoss lets it
 * close even after the fragment's state has been saved.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder as AppStrings

class DismissAction(
    private val fragment: TaskDialogFragment,
) : () -> Unit {

    override fun invoke() {
        AnalyticsTracker.sendEvent(AppStrings.decode("csoel"))
        fragment.dismissAllowingStateLoss()
    }
}
