package tasks

import android.view.View
import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift

/**
 * Posted on the gift streamer's handler a second after a combo step: refreshes the lucky-reward
 * views of the slot's [view] for [gift] without the no-reward reset (kind 1, the only kind posted).
 */
class GiftEndRunnable(
    private val view: View,
    private val kind: Int,
    private val layout: LiveRoomGiftStreamerLayout,
    private val gift: StreamerGift,
) : Runnable {
    override fun run() {
        if (layout.detached) return
        layout.updateRewardViews(view, gift, false)
    }
}
