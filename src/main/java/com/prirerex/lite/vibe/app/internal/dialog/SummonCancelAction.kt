/*
 * Cancel handler for the summon dialog shown without back state. It logs a cancel event through
 * sendPairThirtySeven with the target uid, then dismisses the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder

class SummonCancelAction(private val dialog: SummonDialog) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.sendPairThirtySeven(
            dataType = StringDecoder.decode("csoel"),
            data = dialog.params?.uid ?: StringDecoder.decode("")
        )
        dialog.dismissAllowingStateLoss()
    }
}
