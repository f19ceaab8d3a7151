/*
 * Handles one card's touches and exit animation and reports to the SwipeCardLayout found through
 * its parent: onDrag while the card moves, and onSwiped once the exit animation ends. The leaving
 * flag makes a card leave at most once and then swallows every touch.
 */
package com.prirerex.lite.vibe.app.internal.widget.swipecard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * One card of a SwipeCardLayout. A horizontal drag moves and tilts it (clicks inside still reach
 * the card until the drag passes the touch slop); let go past a quarter of the width it leaves on
 * that side, otherwise it springs back. swipeOut sends it off to the left (skip), performSwipe to
 * the right.
 */
class SwipeLayout(context: Context) : FrameLayout(context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var leaving = false

    private val deck: SwipeCardLayout? get() = parent as? SwipeCardLayout

    fun swipeOut() = leave(-1)

    fun performSwipe() = leave(1)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            // A drag starts only when horizontal travel passes the slop and outweighs vertical
            // travel, so taps and vertical movement still reach the children.
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.rawX - downX) > touchSlop && abs(ev.rawX - downX) > abs(ev.rawY - downY)) {
                dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (leaving) return true
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                translationX = dx
                // The tilt is proportional to the drag: a drag of half the width tilts 7.5
                // degrees. A width of 0, before layout, gives no tilt.
                rotation = if (width > 0) dx / width * 15f else 0f
                deck?.onDrag(this, if (dx < 0) 1 else if (dx > 0) 2 else 3)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Example: with width 400, the card leaves only past 100 px of travel. A 90 px
                // drag springs back and reports direction 3.
                if (abs(translationX) > width / 4f) {
                    leave(if (translationX < 0) -1 else 1)
                } else {
                    animate().translationX(0f).rotation(0f).setDuration(200L).setListener(null).start()
                    deck?.onDrag(this, 3)
                }
            }
        }
        return true
    }

    private fun leave(side: Int) {
        if (leaving) return
        leaving = true
        deck?.onDrag(this, if (side < 0) 1 else 2)
        // The card travels one and a half widths, or the screen width before layout. onSwiped,
        // which removes the card and fills the deck, waits for the animation to end.
        val distance = (if (width > 0) width else resources.displayMetrics.widthPixels) * 1.5f
        animate().translationX(side * distance).rotation(side * 15f).setDuration(250L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    deck?.onSwiped(this@SwipeLayout, if (side < 0) 1 else 2)
                }
            }).start()
    }
}
