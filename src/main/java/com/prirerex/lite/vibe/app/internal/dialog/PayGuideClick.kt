/*
 * Starts the default payment flow with the PayActGuide scene and a source from
 * SessionManager.resolveSessionId. Then it dismisses the dialog it was shown in.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.view.View
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.analytics3.PaymentLauncher
import app.calltask.SessionManager
import app.ui14.RtlDialog

class PayGuideClick(private val activity: Activity, private val dialog: RtlDialog): (View) -> Unit {
    override fun invoke(v: View) {
        PaymentLauncher.launchPaymentDefault(activity, scene = EventScene.PayActGuide, source = SessionManager.resolveSessionId(""))
        dialog.dismiss()
    }
}
