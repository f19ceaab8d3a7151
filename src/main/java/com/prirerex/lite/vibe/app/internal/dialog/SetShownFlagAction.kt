/*
 * Logs the current step and two analytics events, then sets shownFlag to true, which
 * TaskDialogContent passes to ResultPanel as enabled; a follow-up event is sent after the flag
 * changes.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder as AppStrings

class SetShownFlagAction(
    private val progressState: MutableIntState,
    private val shownFlag: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        AnalyticsTracker.sendDualTargets(AppStrings.decode("grietsva_"), progressState.intValue.toString())
        AnalyticsTracker.sendEvent(AppStrings.decode("raet"))
        shownFlag.value = true
        AnalyticsTracker.sendFollowUpEvent(AppStrings.decode("shwo"))
    }
}
