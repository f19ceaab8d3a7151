package app.effect

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch feedback for tappable views. */
object ViewEffects {

    /**
     * Dims [view] while a finger is down on it and restores it on release or cancel; the touch
     * still goes on to the view's click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun applyPressEffect(view: View) {
        val normalAlpha = view.alpha
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = normalAlpha * PRESSED_ALPHA
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = normalAlpha
            }
            false
        }
    }

    private const val PRESSED_ALPHA = 0.6f
}
