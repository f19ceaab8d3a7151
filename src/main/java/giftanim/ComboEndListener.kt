package giftanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout
import gift.display.GiftScrollState

/**
 * Runs after the pulse of a combo's last counted number (as GiftComboAnimationListener does for a
 * combo with nothing left to count): the counted number becomes the gift's current combo, the slot
 * goes on with the next step or its end of display, and the lucky results are posted.
 */
class ComboEndListener(
    private val layout: LiveRoomGiftStreamerLayout,
    private val state: GiftScrollState,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val gift = state.gift
        gift.currentCombo = state.amount
        layout.processGift(gift, state.itemId, 400L)
        LiveRoomGiftStreamerLayout.postLuckyGiftEvent(layout, gift)
        LiveRoomGiftStreamerLayout.postShareLuckyEvent(gift)
    }
}
