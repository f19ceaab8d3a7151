package com.prirerex.lite.vibe.app.lib_commons.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.widget.EdgeBounceUpdateListener
import app.widget.ViewAnimUpdater

/**
 * A horizontal list whose end edge leads somewhere else: while [hasMore] is set, pulling the list
 * past its last item opens an overlay at the end edge, and letting go after the pull passed the
 * threshold runs the trigger callback (once the overlay has slid back, through [onEnd]). Reaching
 * the end by scrolling plays a short bounce of the edge marker; a meteor streak sweeps the overlay
 * while it is open.
 */
class EdgeTriggerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    enum class State { IDLE, PULLING, RELEASING, BOUNCING }

    @JvmField var state = State.IDLE

    /** How far the list is pulled past its end, in px. */
    @JvmField var pullOffset = 0f

    /** Where the meteor streak is across the overlay, 0..1. */
    @JvmField var meteorOffset = 0f

    /** Scale of the edge marker; the bounce starts it at three times [baseScale]. */
    @JvmField var textScale = 1f
    @JvmField var baseScale = 1f

    /** Scale of the marker's blip during the bounce. */
    @JvmField var blipColor = 1f

    @JvmField val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; alpha = 180 }
    @JvmField val overlay = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; alpha = 180 }

    /** Run when the overlay has slid back after a release; set only when the release triggers. */
    @JvmField var onEnd: (() -> Unit)? = null

    /** Whether there is more behind the end edge (the pull and the bounce only work then). */
    var hasMore = false

    private var trigger: (() -> Unit)? = null
    private val density = resources.displayMetrics.density
    private val threshold = 60 * density
    private val maxPull = 100 * density
    private var lastX = 0f
    private var meteor: ValueAnimator? = null

    fun setTriggerCallback(callback: () -> Unit) {
        trigger = callback
    }

    fun onMeteorOffsetChanged() {
        invalidate()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = e.x
            MotionEvent.ACTION_MOVE -> {
                val dx = lastX - e.x
                lastX = e.x
                if (hasMore && state != State.RELEASING && (pullOffset > 0f || (dx > 0f && !canScrollHorizontally(1)))) {
                    if (pullOffset == 0f) {
                        textScale = baseScale
                        blipColor = 1f
                        labelPaint.alpha = 180
                    }
                    pullOffset = (pullOffset + dx / 2f).coerceIn(0f, maxPull)
                    state = if (pullOffset > 0f) State.PULLING else State.IDLE
                    if (pullOffset > 0f) startMeteor() else stopMeteor()
                    invalidate()
                    if (pullOffset > 0f) return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pullOffset > 0f) {
                release(e.actionMasked == MotionEvent.ACTION_UP && pullOffset >= threshold)
                return true
            }
        }
        return super.onTouchEvent(e)
    }

    private fun release(fire: Boolean) {
        onEnd = if (fire) trigger else null
        state = State.RELEASING
        stopMeteor()
        val from = pullOffset
        ValueAnimator.ofFloat(from, 0f).apply {
            duration = 200L
            addUpdateListener {
                pullOffset = it.animatedValue as Float
                overlay.alpha = (180 * (1f - it.animatedFraction)).toInt()
                invalidate()
            }
            addListener(EdgeTriggerAnimationListener(this@EdgeTriggerRecyclerView))
            start()
        }
    }

    override fun onScrollStateChanged(newState: Int) {
        super.onScrollStateChanged(newState)
        if (newState == SCROLL_STATE_IDLE && hasMore && state == State.IDLE && !canScrollHorizontally(1) && canScrollHorizontally(-1)) {
            bounce()
        }
    }

    /** The marker grows in and settles, its label fading out; the view is idle again at the end. */
    private fun bounce() {
        state = State.BOUNCING
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400L
            addUpdateListener(EdgeBounceUpdateListener(this@EdgeTriggerRecyclerView, baseScale, 1f))
            addListener(IdleResetListener(this@EdgeTriggerRecyclerView))
            start()
        }
    }

    private fun startMeteor() {
        if (meteor != null) return
        meteor = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(ViewAnimUpdater(this@EdgeTriggerRecyclerView, 0))
            start()
        }
    }

    private fun stopMeteor() {
        meteor?.cancel()
        meteor = null
    }

    override fun onDetachedFromWindow() {
        stopMeteor()
        super.onDetachedFromWindow()
    }

    override fun draw(c: Canvas) {
        super.draw(c)
        if (!hasMore || (pullOffset <= 0f && state != State.BOUNCING)) return
        val w = width.toFloat()
        val h = height.toFloat()
        val cy = h / 2f
        if (pullOffset > 0f) {
            val left = w - pullOffset
            c.drawRect(left, 0f, w, h, overlay)
            val x = left + meteorOffset * pullOffset
            c.drawLine(x, cy - 8 * density, x - 12 * density, cy + 8 * density, labelPaint)
        }
        val markerX = w - maxOf(pullOffset, 12 * density) / 2f
        c.drawCircle(markerX, cy, 4 * density * textScale, labelPaint)
        c.drawCircle(markerX, cy, 2 * density * blipColor, overlay)
    }
}
