/*
 * Unless the holder was released or already paid, sets the review flag and reloads rewards with
 * argument 1, ignoring the throwable.
 */
package app.live.gift2

import app.util8.AppUtils

class PaymentFailureHandler(private val holder: RechargeRewardHolder) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        if (!holder.stopped && !holder.paidSuccess) {
            AppUtils.videoPicReviewer = true
            holder.viewModel!!.loadRewards(1)
        }
    }
}
