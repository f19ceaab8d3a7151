/*
 * Blocks the gift button while it asks the holder to send, then posts ReEnableClickRunnable 600 ms
 * later to restore taps.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView

class GiftButtonClickListener(private val view: ImageView, private val host: LiveGiftViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        host.sendGift()
        view.postDelayed(ReEnableClickRunnable(view), 600L)
    }
}
