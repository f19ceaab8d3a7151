package com.prirerex.lite.vibe.app.lib_commons.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.widget.DanmakuAnimListener
import app.widget.DanmakuUpdateRef
import app.widget.RoundedBadgeFactory

/**
 * The room's game-win bullets: items wait in [pendingQueue] (callers append, then call [showNext]) and
 * cross the view one at a time, right to left, in [setDuration] milliseconds each, on a rounded dark
 * badge. A bullet's click hands its item to the item's onClick. When a bullet has crossed (or its
 * animation is cancelled) its text view is removed and the next item starts.
 */
class WinGameDanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Items not shown yet, oldest first. */
    val pendingQueue: ArrayDeque<DanmakuItem> = ArrayDeque()

    private var duration = 5000L
    private var current: TextView? = null
    private var animator: Animator? = null
    private val badge: Drawable by lazy(RoundedBadgeFactory(this))
    private val updater = DanmakuUpdateRef(this)

    fun setDuration(millis: Long) {
        duration = millis
    }

    /**
     * Starts the next waiting item unless one is crossing. Before the first layout there is no width
     * to cross, so the start waits for [update] after layout.
     */
    fun showNext() {
        if (current != null || pendingQueue.isEmpty()) return
        if (width == 0 || !isAttachedToWindow) {
            post { updater() }
            return
        }
        val item = pendingQueue.removeFirst()
        val density = resources.displayMetrics.density
        val textView = TextView(context).apply {
            text = item.title
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            isSingleLine = true
            background = badge
            setPadding((10 * density).toInt(), (3 * density).toInt(), (10 * density).toInt(), (3 * density).toInt())
            setOnClickListener { item.onClick?.invoke(item) }
        }
        item.textView = textView
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.START))
        current = textView
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val anim = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, width.toFloat(), -textView.measuredWidth.toFloat())
        anim.duration = duration
        anim.interpolator = LinearInterpolator()
        anim.addListener(DanmakuAnimListener(this, textView))
        animator = anim
        anim.start()
    }

    /** Called once the view has been laid out: starts a waiting item if none is crossing. */
    fun update() {
        if (current == null && width > 0) showNext()
    }

    /** Takes a finished bullet off the view. */
    fun removeTextView(textView: TextView) {
        removeView(textView)
        if (current === textView) {
            current = null
            animator = null
        }
    }

    /** Drops the waiting items and the bullet on screen (a new room starts empty). */
    fun clear() {
        pendingQueue.clear()
        stopCurrent()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showNext()
    }

    override fun onDetachedFromWindow() {
        stopCurrent()
        super.onDetachedFromWindow()
    }

    private fun stopCurrent() {
        val anim = animator
        animator = null
        anim?.removeAllListeners()
        anim?.cancel()
        current?.let { removeView(it) }
        current = null
    }

    /** One bullet: its title and what a click on it does. */
    class DanmakuItem(
        val title: String?,
        @JvmField val onClick: ((DanmakuItem) -> Unit)?
    ) {
        /** The text view showing this item, once it is shown. */
        @JvmField
        var textView: TextView? = null
    }

    companion object {
        /** Marker of the view's static members (no behaviour hangs on its value). */
        const val STATIC_FLAG = 0
    }
}
