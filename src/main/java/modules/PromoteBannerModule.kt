package modules

import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * The recharge promotion of the home screen: after a spend of more than [minCoins] coins it guides
 * a non-VIP user to recharge, at most [maxTimes] times in all and once per session
 * ([shownThisSession]).
 */
class PromoteBannerModule(val root: View, val activity: FragmentActivity) {
    var minCoins: Int = DEFAULT_MIN_COINS

    var maxTimes: Int = DEFAULT_MAX_TIMES

    companion object {
        const val DEFAULT_MIN_COINS = 100
        const val DEFAULT_MAX_TIMES = 3

        @Volatile
        @JvmStatic
        var shownThisSession: Boolean = false
    }
}
