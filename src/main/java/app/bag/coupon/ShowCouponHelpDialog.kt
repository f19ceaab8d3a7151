/*
 * Shows a help alert built from two string resources, with no-op actions from UnitAction and
 * UnitCallback, unless the host activity is unavailable.
 */
package app.bag.coupon

import app.core4.AppResources
import app.ui.dialog.AlertDialogs
import app.ui12.ActivityHelper
import com.prirerex.lite.vibe.app.R

class ShowCouponHelpDialog(
    private val fragment: CouponListFragment
) : () -> Unit {

    override fun invoke() {
        if (ActivityHelper.isUnavailable(fragment.activity)) {
            return
        }

        val string = AppResources.getString(R.string.j6o)
        val string2 = AppResources.getString(R.string.j8y)
        AlertDialogs.show(
            fragment.requireContext(), string, string2,
            UnitAction, 0, 8388611, UnitCallback, null, 0x210
        )
    }
}
