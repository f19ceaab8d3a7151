package giftanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout

/**
 * Added to a slot's animator each time a gift slides in: when the slide-in ends, the gift's first
 * combo step for that slot runs (message 3 + slot). It removes itself, so each showing counts once.
 */
class ShowEndListener(
    private val layout: LiveRoomGiftStreamerLayout,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        val slot = layout.animators.indexOf(animation)
        // A slot emptied meanwhile (cleared on detach) has nothing to count.
        if (slot < 0 || layout.detached || layout.animatorGifts[animation] == null) return
        layout.sendDelayedMessage(slot + 3, slot, 0L)
    }
}
