/*
 * Hides the holder's pay layout whenever invoked, whatever throwable arrives.
 */
package app.live.gift2

import app.util.setVisibleOrGone

class HideLayoutOnError(private val holder: RechargeRewardHolder) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        holder.payLayout?.setVisibleOrGone(false)
    }
}
