package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.app.AlertDialog
import app.core4.ActivityTracker
import app.viewmodel.CouponLoadBlock
import app.viewmodel.CouponViewModel
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The user's current coupon for the payment screens (the recharge launcher, the payment dialog and the
 * recharge screen read it before offering a coupon). [prepare] loads the user's coupons the way the coupon
 * tab does ([CouponLoadBlock] into a [CouponViewModel]); the current coupon is the first unused one that has
 * not expired. Until a load has succeeded there is none.
 */
object LanguageAdapter {

    private val couponViewModel = CouponViewModel()

    /** Loads the user's coupon lists; a failed load keeps the lists from the last successful one. */
    suspend fun prepare() {
        coroutineScope {
            (CouponLoadBlock(couponViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /** The first unused coupon whose expire time (seconds; 0 = none given) has not passed, or null. */
    @JvmStatic
    fun getCouponInfo(): CouponInfo? {
        val now = System.currentTimeMillis()
        return couponViewModel.coupons.value?.firstOrNull { it.expireTime == 0L || it.expireTime * 1000 > now }
    }

    /**
     * Offers [couponInfo] to a user leaving a recharge screen: its name and price, with a button that keeps the
     * user on the screen and one that leaves it through [onClose] (the screen's own cancel path).
     */
    @JvmStatic
    fun showCouponDialog(activity: Activity, couponInfo: CouponInfo, cancelable: Boolean, onClose: () -> Unit) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(couponInfo.couponName)
            .setMessage(couponInfo.displayPrice)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                onClose()
            }
            .show()
    }

    /**
     * Offers the current coupon after a payment (PaySuccessCoroutine, when the notice says a coupon is
     * to be used) on [activity], else on the top activity; nothing when there is no coupon or no screen.
     */
    @JvmStatic
    fun open(activity: Activity?, cancelable: Boolean) {
        val couponInfo = getCouponInfo() ?: return
        val host = activity ?: ActivityTracker.getTopActivity() ?: return
        host.runOnUiThread { showCouponDialog(host, couponInfo, cancelable) {} }
    }
}
