/*
 * Reports each coupon in a visible row range only once. Ids already in the view model's
 * selectedCoupons set are skipped, and new ones are reported and then added.
 */
package app.bag.coupon

import android.view.View
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder

class ExposureTracker(
    private val fragment: CouponListFragment
) : (Int, Int, View) -> Unit {

    override fun invoke(firstPos: Int, lastPos: Int, v: View) {
        if (firstPos < 0) {
            return
        }

        val self = fragment
        val vm = self.viewModel
        // lastPos is inclusive: a first of 2 and a last of 4 give an end of 5, which needs at
        // least five items and covers indices 2 to 4. Any out-of-range span is dropped.
        val endExclusive = lastPos + 1
        val list = self.adapter.items

        if (list.isNullOrEmpty() || firstPos >= endExclusive || endExclusive > list.size) {
            return
        }

        try {
            val start = firstPos
            val end = if (endExclusive <= list.size) endExclusive else list.size
            for (couponInfo in list.subList(start, end)) {
                val seen = vm.selectedCoupons
                if (seen.contains(couponInfo.getCouponId())) {
                    continue
                }
                AnalyticsTracker.RequestSender.sendPairTwentyFive(StringDecoder.decode("shwo"), couponInfo.getCouponId())
                seen.add(couponInfo.getCouponId())
            }
        } catch (ignored: Throwable) {
            // failures while reporting are ignored
        }
    }
}
