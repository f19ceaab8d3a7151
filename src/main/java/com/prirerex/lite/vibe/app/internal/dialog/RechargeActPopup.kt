package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.analytics3.PaymentLauncher
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/** The recharge-activity pop-up: opens the recharge offer of the running activity. */
object RechargeActPopup : PopupScheduler.Handler {
    override fun show(activity: FragmentActivity, data: Any?) {
        PaymentLauncher.launchPaymentDefault(activity, EventScene.VipPROMOTION, data?.toString())
    }
}
