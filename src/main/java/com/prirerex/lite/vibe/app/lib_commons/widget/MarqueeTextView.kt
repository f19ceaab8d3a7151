/*
 * Draws a TextView's text scrolling horizontally when mOrientation is 0, or vertically for any
 * other value. A MarqueeScroller holds the scroll state and offsets that onDraw and the
 * fading-edge overrides read. startMarquee is the one gate for starting: it checks the scroller
 * state, focus, selection or the enabled flag, and whether the text overflows, then turns on the
 * matching fading edge. Focus, window focus, visibility and setMarquee start or stop scrolling
 * only while marqueeEnabled is set. A size change defers a start to the next onDraw through
 * needsStart.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import com.prirerex.lib.images.wrapper.TextViewWrapper
import com.prirerex.lite.vibe.app.R.styleable as Styleables
import app.widget.MarqueeScroller

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : TextViewWrapper(context, attrs, defStyle) {

    private var marqueeEnabled: Boolean = false

    /** Whether marquee scrolling was switched on for this view (MarqueeScroller reads it). */
    val isMarqueeEnabled: Boolean
        get() = marqueeEnabled
    /**
     * onSizeChanged sets this and the next onDraw clears it, so the start check runs once the new
     * size and layout are in place.
     */
    private var needsStart: Boolean = false
    private val mMarquee by lazy { MarqueeScroller(this) }

    var speed: Int = 80
        private set

    var mOrientation: Int = 0
        private set

    init {
        // Attribute index 1 gives the speed and index 0 the orientation, defaulting to 80 and
        // horizontal. The array is recycled right after reading.
        val ta = context.obtainStyledAttributes(attrs, Styleables.marqueeTextView, defStyle, 0)
        speed = ta.getInt(1, 80)
        mOrientation = ta.getInt(0, 0)
        ta.recycle()
    }

    /**
     * Does not restart or stop a running scroll. The new axis applies from the next start, stop or
     * draw.
     */
    fun setOrientation(orientation: Int) {
        mOrientation = orientation
    }

    public override fun startMarquee() {
        // 1. Kiểm tra text có cần cuộn không
        if (mOrientation == 0) {
            val text = layout ?: return
            // Example: with width 200 and 10 px compound padding on each side, avail is 180. A 250
            // px first line then scrolls and a 150 px one does not. Only the first line is
            // measured.
            val avail = width - compoundPaddingLeft - compoundPaddingRight
            val textWidth = text.getLineWidth(0) // vẫn dùng getLineWidth API chuẩn
            // Scrolling starts only from scroller state 1, and only when the view is focused,
            // selected or has the marquee turned on.
            if (mMarquee.state != 1 || (!isFocused && !isSelected && !marqueeEnabled)) return
            if (avail <= 0 || !(textWidth > avail)) return
        } else {
            val layout = layout ?: return
            val availHeight = height - compoundPaddingTop - compoundPaddingBottom
            val textHeight = layout.height.toFloat()
            if (mMarquee.state != 1 || (!isFocused && !isSelected && !marqueeEnabled)) return
            // Vertically, the whole layout height must exceed the height left after compound
            // padding.
            if (availHeight <= 0 || textHeight <= availHeight) return
        }

        // 2. Bật fading edge
        if (mOrientation == 0) {
            setHorizontalFadingEdgeEnabled(true)
        } else {
            setVerticalFadingEdgeEnabled(true)
        }

        // 3. Bắt đầu chạy
        mMarquee.startScrolling(-1)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (marqueeEnabled) {
            if (focused) startMarquee() else stopMarquee()
        }
    }

    override fun getTopFadingEdgeStrength(): Float {
        // While scrolling vertically (state not 1), the top edge fades in proportion to the offset
        // up to resetOffset and is 0 beyond it. For example, offset 10 with a 20 px edge gives
        // 0.5.
        if (mOrientation == 1 && mMarquee.state != 1) {
            val scrollOffset = mMarquee.scrollOffset
            return if (scrollOffset <= mMarquee.resetOffset)
                scrollOffset / verticalFadingEdgeLength
            else 0f
        }
        return super.getTopFadingEdgeStrength()
    }

    override fun getBottomFadingEdgeStrength(): Float {
        if (mOrientation == 1 && mMarquee.state != 1) {
            // The bottom edge strength is the distance left to loopOffset divided by the fading
            // edge length.
            return (mMarquee.loopOffset - mMarquee.scrollOffset) /
                    verticalFadingEdgeLength
        }
        return super.getBottomFadingEdgeStrength()
    }

    /**
     * Stops scrolling if scrolling was occurring.
     */
    public override fun stopMarquee() {
        if (mOrientation == 0) {
            setHorizontalFadingEdgeEnabled(false)
        } else {
            setVerticalFadingEdgeEnabled(false)
        }
        // Layout and redraw are requested even when nothing was scrolling. The scroller itself is
        // stopped only when its state is not 1.
        requestLayout()
        invalidate()
        if (mMarquee.state != 1) mMarquee.stopScrolling()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (mOrientation == 0) {
            if (this.width > 0) needsStart = true
        } else {
            if (this.height > 0) needsStart = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (needsStart) {
            needsStart = false
            startMarquee()
        }

        // super.onDraw is not called, so the paint's colour and drawable state are set here before
        // the layout is drawn directly.
        val paint = paint
        paint.color = currentTextColor
        paint.drawableState = drawableState

        canvas.save()
        canvas.translate(0.0f, 0.0f)

        if (mOrientation == 0) {
            /* Horizontal Marquee Draw */
            if (mMarquee.state == 3) {
                canvas.translate(-mMarquee.scrollOffset, 0f)
            }
            layout?.draw(canvas, null, null, 0)
            if (mMarquee.state == 3 && mMarquee.scrollOffset > mMarquee.startOffset) {
                canvas.translate(mMarquee.pauseOffset, 0f)
                layout?.draw(canvas, null, null, 0)
            }
        } else {
            /* Vertical Marquee Draw */
            if (mMarquee.state == 3) {
                canvas.translate(0f, -mMarquee.scrollOffset)
            }
            layout?.draw(canvas, null, null, 0)
            if (mMarquee.state == 3 && mMarquee.scrollOffset > mMarquee.startOffset) {
                canvas.translate(0f, mMarquee.pauseOffset)
                layout?.draw(canvas, null, null, 0)
            }
        }

        canvas.restore()
    }

    fun setMarquee(marquee: Boolean) {
        // Acts only on a change, so setting the current value again does nothing.
        val was = marqueeEnabled
        marqueeEnabled = marquee
        if (was != marquee) {
            if (marquee) startMarquee() else stopMarquee()
        }
    }


    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Becoming hidden stops scrolling, and becoming visible again retries the start checks.
        if (marqueeEnabled) {
            if (isVisible) startMarquee() else stopMarquee()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (marqueeEnabled) {
            if (hasFocus) startMarquee() else stopMarquee()
        }
    }
}
