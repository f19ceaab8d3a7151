package giftanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.dialog.internal.ViewUtils
import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout

/**
 * Stays on a slot's animator for the slot's life: each time the slot slides in, its view is made
 * visible and opaque again (a slide-out leaves it hidden and transparent). When the slot is first
 * built the layout hides the view again right after the start, until a gift is bound to it.
 */
class SlideInListener(
    private val layout: LiveRoomGiftStreamerLayout,
    private val view: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (layout.detached) return
        view.alpha = 1f
        ViewUtils.show(view)
    }
}
