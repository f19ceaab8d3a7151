package com.prirerex.lite.vibe.app.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.panel.NotificationOffsetProvider

/**
 * The in-app notification banner: it slides down from above the screen to rest just below the
 * status bar (app.panel's NotificationSlideAnimator / NotificationOffsetProvider) and slides back up
 * and leaves its parent when dismissed (TaggedRunnable posts that). Nothing in the tree sets
 * [duration], so both slides take its plain default.
 */
class NotificationInnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** How long each slide takes, in milliseconds. */
    var duration: Long = 300L

    companion object {
        /** Where the banner rests: just below the status bar. */
        @JvmStatic
        fun targetOffset(view: NotificationInnerView): Float = view.NotificationOffsetProvider()

        /** Slides [view] back above the screen, then removes it from its parent. */
        @JvmStatic
        fun dismiss(view: NotificationInnerView) {
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, -view.measuredHeight.toFloat()).apply {
                duration = view.duration
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        (view.parent as? ViewGroup)?.removeView(view)
                    }
                })
                start()
            }
        }
    }
}
