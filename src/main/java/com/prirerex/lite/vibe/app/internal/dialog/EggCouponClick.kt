/*
 * Click handler that reports a tagged event through sendPairTen, closes the dialog and then starts
 * a payment for the held coupon under the EggCouponAct scene through PaymentLauncher.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo
import app.ui14.RtlDialog
import app.message2.RequestSender
import app.analytics3.PaymentLauncher
import StringDecoder.StringDecoder

class EggCouponClick(
    private val eventName: String,
    private val dialog: RtlDialog,
    private val fragment: FragmentActivity,
    private val couponInfo: CouponInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        val tag = StringDecoder.decode("ues")
        RequestSender.sendPairTen(tag, eventName)
        // The dialog is dismissed before the payment is launched, so dismiss() has already been
        // called when the payment flow starts.
        dialog.dismiss()
        val scene = EventScene.EggCouponAct
        val extraInfo =
            com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo(couponInfo = couponInfo)
        // Only the coupon is set in PayExtraInfo, and the final argument is passed as null.
        PaymentLauncher.launchPayment(
            fragment,
            extraInfo,
            scene,
            null
        )
    }
}
