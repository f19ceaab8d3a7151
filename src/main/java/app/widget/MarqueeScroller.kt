package app.widget

import android.view.Choreographer
import com.prirerex.lite.vibe.app.lib_commons.widget.MarqueeTextView
import StringDecoder.StringDecoder as StringDecoder2
import java.lang.ref.WeakReference
import java.lang.reflect.Method

/**
 * Moves the text of a [MarqueeTextView] frame by frame through [Choreographer] callbacks.
 */
class MarqueeScroller(view: MarqueeTextView) {
    /** Posted each frame while the text is scrolling. */
    val scrollCallback: GroupRefreshFrameCallback = GroupRefreshFrameCallback(this)

    /** Posted when scrolling starts. */
    val choreoCallback: GroupStartFrameCallback = GroupStartFrameCallback(this)

    /** Posted with a delay once the scroll passes [endOffset]. */
    val delayedCallback: GroupCountdownFrameCallback = GroupCountdownFrameCallback(this)

    /**
     * Held weakly; every method returns early or skips the redraw once the view is collected.
     */
    val viewRef: WeakReference<MarqueeTextView>

    /**
     * Current scroll state.
     */
    @JvmField var state = STATE_STOPPED

    /**
     * Last nonzero mode passed to startScrolling.
     */
    @JvmField var mode = 0

    /**
     * Scroll offset at which frame advancing stops and [delayedCallback] is posted.
     */
    var endOffset = 0f

    var resetOffset = 0f

    var pauseOffset = 0f

    var loopOffset = 0f

    /**
     * Current scroll offset.
     */
    var scrollOffset = 0f

    var startOffset = 0f
    /**
     * getInstance returns the calling thread's Choreographer, so the first access must happen on a
     * Looper thread.
     */
    val choreographerLazy = lazy { Choreographer.getInstance() }

    /**
     * Returns the choreographer used by this marquee.
     */
    val choreographer: Choreographer
        get() = choreographerLazy.value

    /** Starts scrolling the specified text view; a mode of 0 stops it instead.  */
    fun startScrolling(mode: Int) {
        if (mode == 0) {
            stopScrolling()
            return
        }
        this.mode = mode
        val view = if (this.viewRef != null) this.viewRef.get() else null
        val layout = view?.layout
        // Without a view or a laid-out layout nothing is computed, but the mode is already stored.
        if (view == null || layout == null) {
            return
        }

        state = STATE_SCROLLING
        scrollOffset = 0f

        // orientation 0 scrolls horizontally, anything else vertically
        if (view.mOrientation == 0) {
            // Example: viewWidth 300, lineWidth 500 gives start 300, end 600, reset 550, pause
            // 600, loop 1300.
            val viewWidth = view.width - view.compoundPaddingLeft - view.compoundPaddingRight
            val lineWidth = layout.getLineWidth(0)
            startOffset = lineWidth - viewWidth + viewWidth / 3.0f
            endOffset = startOffset + viewWidth
            resetOffset = lineWidth + viewWidth / 6.0f
            pauseOffset = lineWidth + viewWidth / 3.0f
            loopOffset = startOffset + lineWidth + lineWidth
        } else {
            val viewHeight = view.height - view.compoundPaddingTop - view.compoundPaddingBottom
            val lineHeight = layout.height
            startOffset = lineHeight - viewHeight + viewHeight / 3.0f
            endOffset = startOffset + viewHeight
            resetOffset = lineHeight + viewHeight / 6.0f
            pauseOffset = lineHeight + viewHeight / 3.0f
            loopOffset = startOffset + lineHeight + lineHeight
        }
        view.invalidate()
        // The first frame goes to choreoCallback rather than scrollCallback.
        choreographer.postFrameCallback(choreoCallback)
    }

    @JvmField var lastFrameTime: Long = 0

    val pixelsPerMs: Float

    /**
     * The choreographer method that reads the frame time, looked up on first use.
     */
    var frameTimeMethod: Method? = null

    init {
        val density = view.context.resources.displayMetrics.density
        this.viewRef = WeakReference<MarqueeTextView>(view)
        // Example: density 2 and speed 30 give 60.
        pixelsPerMs = density * view.speed
    }

    fun readFrameTime(): Long {
        try {
            if (frameTimeMethod == null) {
                val declaredMethod =
                    choreographer::class.java.getDeclaredMethod(StringDecoder2.decode("gTaFtreemmei"))
                declaredMethod.setAccessible(true)
                frameTimeMethod = declaredMethod
            }
            // The looked-up method is cached; any failure prints the trace and returns 0.
            return frameTimeMethod!!.invoke(choreographer) as Long
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    /**
     * Cancels all three callbacks so none fires after stopping.
     */
    fun stopScrolling() {
        state = STATE_STOPPED
        choreographer.removeFrameCallback(choreoCallback)
        choreographer.removeFrameCallback(delayedCallback)
        choreographer.removeFrameCallback(scrollCallback)
        scrollOffset = 0f

        val view = if (this.viewRef != null) this.viewRef.get() else null
        if (view != null) {
            view.invalidate()
        }
    }

    fun advanceFrame() {
        // Only STATE_RUNNING advances; other states leave the offset unchanged.
        if (state != STATE_RUNNING) return
        val choreographer = choreographer
        // Drops any queued scroll frame so that at most one stays pending.
        choreographer?.removeFrameCallback(scrollCallback)

        val view = if (this.viewRef != null) this.viewRef.get() else null
        if (view == null) return
        // Returns without rescheduling, so scrolling stays stalled until a callback is posted
        // again.
        if (!(view.isFocused() || view.isSelected() || view.isMarqueeEnabled)) return

        val currentFrame: Long = readFrameTime()
        val currentFrameNormalized = currentFrame - lastFrameTime
        lastFrameTime = currentFrame

        // Example: a 16 time-unit step at pixelsPerMs 60 adds 0.96.
        val tickIncrement = currentFrameNormalized / 1000.0f * pixelsPerMs
        scrollOffset += tickIncrement

        // Clamps to endOffset and posts delayedCallback after PAUSE_DELAY (1200 ms) instead of the
        // next frame.
        if (scrollOffset > endOffset) {
            scrollOffset = endOffset
            choreographer?.postFrameCallbackDelayed(delayedCallback, PAUSE_DELAY)
        } else {
            choreographer?.postFrameCallback(scrollCallback)
        }
        view.invalidate()
    }

    companion object {
        /**
         * The state in which the animation is stopped.
         */
        private const val STATE_STOPPED = 1

        /**
         * The state set when scrolling is started.
         */
        private const val STATE_SCROLLING = 2

        /**
         * The state in which [advanceFrame] moves the scroll offset.
         */
        private const val STATE_RUNNING = 3

        private const val PAUSE_DELAY = 1200L
    }
}
