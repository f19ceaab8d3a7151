/*
 * Handles purchase-button clicks: it opens the coin dialog, reports a click, and disables the
 * button until ReenableClickRunnable restores it 600 ms later, which absorbs rapid repeat taps.
 */
package app.call.dialog

import android.view.View
import StringDecoder.StringDecoder

class DelayedEnableClickListener(
    val target: View,
    val fragment: CoinRewardFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        target.isClickable = false
        fragment.showCoinDialog(
            StringDecoder.decode("f_tccapyisal_k"),
        )
        fragment.reportClickEvent(
            StringDecoder.decode("fefa_tv_el_soy_laaadipck"),
            StringDecoder.decode("ccikl"),
        )
        target.postDelayed(ReenableClickRunnable(target), 600L)
    }
}
