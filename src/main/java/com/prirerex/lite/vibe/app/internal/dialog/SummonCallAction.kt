/*
 * Handles the call button of the back-state summon dialog. It logs the click with the target uid,
 * then either posts a report event for the chat choice or starts a summon call, and finally closes
 * the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import android.content.Context
import androidx.fragment.app.FragmentActivity
import call.startSummonCall
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.event2.EventBus

class SummonCallAction(
    private val dialog: SummonDialog,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        AnalyticsTracker.sendPairThirtyThree(
            dataType = StringDecoder.decode("ccikl"),
            data = dialog.params?.uid ?: StringDecoder.decode("")
        )
        // Only the literal "chat" takes the event route. Any other string, including an empty one,
        // tries to start a call.
        if (it == "chat") {
            EventBus.post(ReportEvent(StringDecoder.decode("tnea_poehpyc_t")))
        } else {
            // Starting the call needs a FragmentActivity. With any other Context no call starts,
            // but the dialog is still dismissed.
            if (context is FragmentActivity) {
                startSummonCall(context, dialog.params?.uid ?: StringDecoder.decode(""), EventScene.SUMMON_BELL_CALL)
            }
        }

        // dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved its
        // state.
        dialog.dismissAllowingStateLoss()
    }
}
