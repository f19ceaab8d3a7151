/*
 * When the animation ends, this listener copies the shared combo counter into the gift and hands
 * the gift to the layout for the same slot with 400L. It then posts the lucky-gift and share-lucky
 * events. Start, cancel and repeat callbacks do nothing.
 */
package gift.streamer

import android.animation.Animator
import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import kotlin.jvm.internal.Ref

internal class GiftComboAnimationListener(
    private val gift: StreamerGift,
    private val comboCounter: Ref.IntRef,
    private val layout: LiveRoomGiftStreamerLayout,
    private val slot: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The counter is read at end time, so any increments made while the animation ran are
        // included.
        gift.currentCombo = comboCounter.element
        layout.processGift(gift, slot, 400L)
        LiveRoomGiftStreamerLayout.postLuckyGiftEvent(layout, gift)
        LiveRoomGiftStreamerLayout.postShareLuckyEvent(gift)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
