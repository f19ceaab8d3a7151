/*
 * Opens ExperienceActivity from a guide dialog. It logs the action first and closes the dialog
 * after the activity is started.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.view.View
import app.game.web.ExperienceActivity
import StringDecoder.StringDecoder
import app.ui14.RtlDialog

class GuideOpenActivityClick(private val activity: Activity, private val guideDialog: RtlDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        // This package-level flag is set before the activity starts and the dialog closes, so it
        // is already true when either step runs further code.
        pendingDismiss = true
        AnalyticsTracker.sendDefaultCall(
            actionType = StringDecoder.decode("tpa")
        )
        activity.startActivity(Intent(activity, ExperienceActivity::class.java))
        guideDialog.dismiss()
    }
}
