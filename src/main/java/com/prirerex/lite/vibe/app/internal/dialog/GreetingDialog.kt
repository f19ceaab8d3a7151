package com.prirerex.lite.vibe.app.internal.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.R

/**
 * The note shown when a greeting goes out to a user (recommended video, nearby list, user list): the
 * callers start the send themselves and show this at the same time, so it only tells the user the
 * greeting was sent and closes on its button.
 */
class GreetingDialog {

    companion object {
        /** Shows the note over [activity] for the greeted user [uid]; nothing when the activity is closing. */
        @JvmStatic
        fun show(activity: FragmentActivity, uid: String?) {
            if (activity.isFinishing || activity.isDestroyed) return
            AlertDialog.Builder(activity)
                .setMessage(R.string.greeting_dialog_sent)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
