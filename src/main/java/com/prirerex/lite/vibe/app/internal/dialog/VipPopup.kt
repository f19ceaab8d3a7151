package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.analytics3.PaymentLauncher
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * The VIP pop-up: due ([pending]) after a VIP purchase or a return to the app; shown at most once
 * per due turn unless forced.
 */
object VipPopup {
    @Volatile
    @JvmStatic
    var pending: Boolean = true

    /** Opens the VIP offer for [source]; without [force] only when it is due. */
    @JvmStatic
    fun show(activity: FragmentActivity, source: String, force: Boolean) {
        if (!force && !pending) return
        if (activity.isFinishing || activity.isDestroyed) return
        pending = false
        ReturnPopup.pending = false
        PaymentLauncher.openVipOrPay(activity, source, EventScene.VipPROMOTION, source)
    }

    /** Shows the pop-up for the card type [cardType] when it is due. */
    @JvmStatic
    fun check(activity: FragmentActivity, cardType: String?) {
        if (pending) show(activity, cardType ?: "", false)
    }
}
