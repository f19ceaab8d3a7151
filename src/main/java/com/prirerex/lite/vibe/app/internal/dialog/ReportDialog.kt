package com.prirerex.lite.vibe.app.internal.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.context5.StartStopListener
import com.prirerex.lite.vibe.app.R

/**
 * The report/block choice shown from a user's menu (chat title, recommended video, video card).
 * The sheet only asks: "report" calls [StartStopListener.onStart] and "block" calls
 * [StartStopListener.onStop]; the listener given by the caller carries the user id and does the rest.
 */
object ReportDialog {

    /** Shows the choice over [activity] for the user [uid]; nothing when the activity is missing or closing. */
    @JvmStatic
    fun show(activity: FragmentActivity?, uid: String, listener: StartStopListener) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val items = arrayOf(
            activity.getString(R.string.report_dialog_report),
            activity.getString(R.string.report_dialog_block)
        )
        AlertDialog.Builder(activity)
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                if (which == 0) listener.onStart() else listener.onStop()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
