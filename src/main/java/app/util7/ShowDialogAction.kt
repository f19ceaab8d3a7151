/*
 * A function object that takes an AnchorUidMessage2 and opens the summon dialog on the current top
 * activity. The dialog is keyed by the event's anchor uid, and an error-log entry is written after
 * it.
 */
package app.util7

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.core4.ActivityTracker
import app.core4.Logger
import app.proto2.AnchorUidMessage2
import StringDecoder.StringDecoder

object ShowDialogAction : (AnchorUidMessage2, Boolean) -> Unit {
    override fun invoke(
        event: AnchorUidMessage2,
        flag: Boolean
    ) {
        // Nothing happens when there is no top activity or it is not a FragmentActivity. The log
        // entry is written only after showSummonDialog returns.
        val activity = ActivityTracker.findTopActivityDefault()
        if (activity != null && activity is FragmentActivity) {
            SummonManager.showSummonDialog(
                activity,
                false,
                "${event.anchorUid}",
                StringDecoder.decode("")
            )
            Logger.ErrorLogger.log(
                StringDecoder.decode("xomnsushm-"),
                StringDecoder.decode("slwf ebliohg t")
            )
        }
    }

}
