package com.prirerex.lite.vibe.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The gift panel's combo button: a tap clicks once; held down, it clicks after the long-press delay
 * and then again every long-press interval until let go (each click sends the gift again). The
 * gift's flight starts from the button's centre.
 */
class ComboView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var longPressDelay = 500L
    private var longPressInterval = 300L
    private var repeated = false

    private val repeat = object : Runnable {
        override fun run() {
            repeated = true
            performClick()
            postDelayed(this, longPressInterval)
        }
    }

    init {
        isClickable = true
    }

    fun setLongPressDelay(millis: Long) {
        longPressDelay = millis
    }

    fun setLongPressInterval(millis: Long) {
        longPressInterval = millis
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                repeated = false
                postDelayed(repeat, longPressDelay)
            }
            MotionEvent.ACTION_UP -> {
                removeCallbacks(repeat)
                isPressed = false
                if (!repeated) performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(repeat)
                isPressed = false
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(repeat)
        super.onDetachedFromWindow()
    }
}
