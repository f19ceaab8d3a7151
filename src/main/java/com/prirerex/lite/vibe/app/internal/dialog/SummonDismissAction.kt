/*
 * Dismiss handler for the back-state summon dialog. It logs a close event through
 * sendPairThirtyThree with the target uid, or a fallback value when params is null, then dismisses
 * the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder

class SummonDismissAction(private val dialog: SummonDialog) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.sendPairThirtyThree(
            dataType = StringDecoder.decode("csoel"),
            data = dialog.params?.uid ?: StringDecoder.decode("")
        )
        dialog.dismissAllowingStateLoss()
    }
}
