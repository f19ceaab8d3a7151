/*
 * Shows a toast and disables the wear button; SubmitBagClick registers it for the request's data
 * callbacks.
 */
package app.bag.coupon

import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.R

class DisableOnFailure(
    private val fragment: BagItemFragment
) : (Unit) -> Unit {

    override fun invoke(v: Unit) {
        val self = fragment
        ToastHelper.show(R.string.qd5)

        self._btnBagWear.isEnabled = false
    }
}
