/*
 * Click handler that opens the payment screen from a live room fragment; it picks the
 * PartyPartOpen scene when rankCount is 2 and LiveRoomPay otherwise.
 */
package app.live.gift2

import android.view.View
import app.analytics3.PaymentLauncher as PayRouter
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import roommode.LiveRoomFragment

class RechargeClickListener(private val fragment: LiveRoomFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.host
        val viewModel = fragment.roomViewModel
        PayRouter.showPay(activity,
                if (viewModel!!.rankCount.value == 2) {
                    EventScene.PartyPartOpen
                } else EventScene.LiveRoomPay)
    }
}
