/*
 * Runs one dismissal action by kind: kind 0 stops an AnimEffectView's animation, and any other
 * kind treats view as a TextView.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import android.view.View
import app.message2.AnalyticsTracker.RequestSender
import app.util7.LiveAnchorMonitor
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView

/** 各弹窗共用的 dismiss 回调：按 [kind] 做对应处理。 */
internal class ViewDismissListener(private val view: View, private val kind: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> (view as AnimEffectView).stopAnimation()
            else -> {
                // A tag of exactly true suppresses the close event and the anchor-status refresh;
                // null or any other tag lets both run.
                if ((view as android.widget.TextView).tag != true) {
                    RequestSender.sendDialogEvent(StringDecoder.StringDecoder.decode("csoel"), StringDecoder.StringDecoder.decode(""))
                    LiveAnchorMonitor.refreshAnchorStatus()
                }
            }
        }
    }
}
