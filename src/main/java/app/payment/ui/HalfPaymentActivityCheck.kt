/*
 * A predicate that returns true only when the given activity is a HalfPaymentActivity.
 */
package app.payment.ui

import android.app.Activity
import com.prirerex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity

object HalfPaymentActivityCheck : (Activity) -> Boolean {
    override fun invoke(a: Activity): Boolean = a is HalfPaymentActivity
}
