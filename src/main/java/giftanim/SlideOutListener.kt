package giftanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.dialog.internal.ViewUtils
import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout

/**
 * Ends a slot's slide-out: the gift is unbound, the slot is free again for message 1, its view is
 * hidden and put back in place, and the next queued gift is shown. [keepGift] keeps the binding
 * (the view only leaves the screen).
 */
class SlideOutListener(
    private val layout: LiveRoomGiftStreamerLayout,
    private val slot: Int,
    private val view: View,
    private val keepGift: Boolean,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layout.indexAnimators.remove(slot, animation)
        ViewUtils.hide(view)
        view.translationX = 0f
        view.alpha = 1f
        if (keepGift) return
        val slotAnimator = layout.animators.getOrNull(slot) ?: return
        layout.animatorGifts.remove(slotAnimator)
        layout.indexViews.remove(slot)
        layout.runningAnimators.add(slotAnimator)
        if (!layout.detached) {
            // Flags 6: message 1 at once, showing the next queued gift in the freed slot.
            LiveRoomGiftStreamerLayout.scheduleShow(layout, 1, 0, 6)
        }
    }
}
