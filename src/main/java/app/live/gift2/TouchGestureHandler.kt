/*
 * Turns raw touches on a TouchFrameLayout into room gesture events: a press, direction-tagged drag
 * steps, a release after a drag, and counted taps that schedule runnables on mainHandler. onBind
 * has to run before touches arrive, because it loads touchSlop, which both the drag threshold and
 * directionFor read. bindView installs one listener whose branches share the down point, the
 * dragging and multiTouch flags and tapCount across a gesture. dispatchEvent wraps each result in
 * a FloatCounter and passes it to every registered RoomEventCallback.
 */
package app.live.gift2

import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import StringDecoder.StringDecoder
import app.core4.Logger as LogModule
import app.dispatch2.ActionRunner
import app.live.base.RoomPresenter
import app.live.model2.FloatCounter
import app.support.TaskRunnable
import app.ui.TaggedRunnable
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.TouchFrameLayout

class TouchGestureHandler(layout: FrameLayout, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(layout, lifecycleOwner) {
    /**
     * Distance in pixels a finger must move from the down point before the gesture counts as a
     * drag; it stays 0 until onBind, so until then any movement is a drag.
     */
    var touchSlop = 0
    var lastY = 0f
    var downX = 0f
    var moveX = 0f
    var downY = 0f
    var dragging = false
    @JvmField var multiTouch = false
    /**
     * Raw y of the previous MOVE. Each drag step carries prevY minus the current y, so a finger
     * moving up 12 px between events yields +12.
     */
    var prevY = 0f
    var lastTapTime = 0L
    @JvmField
    var tapCount = 0
    val layout: View = layout
    var pinchDistance = -1f
    val minScale = 1f
    val singleTapRunnable = TaskRunnable(this, 9)
    @JvmField
    var allowDoubleTap = true
    val doubleTapRunnable = ActionRunner(this, 8)
    var tracking = true
    @JvmField
    val listeners: MutableSet<RoomEventCallback> = LinkedHashSet()
    val clearTapRunnable = TaggedRunnable(this, 5)

    override fun onRelease() {
    }

    override fun onRoomInfoUpdated(liveRoomInfo: LiveRoomInfo) {
    }

    // 1/2: horizontal move (positive/negative x), 3/4: vertical move (positive/negative y), 0: none
    fun directionFor(f: Float, f2: Float): Int {
        val absX = Math.abs(f)
        val absY = Math.abs(f2)
        // The x axis wins only when |x| >= |y| and |x| exceeds touchSlop; otherwise the sign of y
        // decides. With touchSlop 8, (20, -5) gives 1, (5, -20) gives 4, and (5, 0) or (0, 0)
        // gives 0.
        val xDispatch = absX >= absY && absX > touchSlop.toFloat()
        var direction = 0
        if (f > 0.0f && xDispatch) {
            direction = 1
        } else if (f < 0.0f && xDispatch) {
            direction = 2
        } else if (f2 > 0.0f && !xDispatch) {
            direction = 3
        } else if (f2 < 0.0f && !xDispatch) {
            direction = 4
        }
        return direction
    }

    /**
     * Hands the same FloatCounter instance to each listener in turn, synchronously, in insertion
     * order.
     */
    fun dispatchEvent(kt: FloatCounter) {
        val it = listeners.iterator()
        while (it.hasNext()) {
            (it.next() as RoomEventCallback).onResult(kt)
        }
    }

    override fun onBind() {
        // ViewConfiguration needs a Context, and host!! throws if onBind runs before a host is
        // set.
        val scaledTouchSlop = ViewConfiguration.get(
            host!!
        ).scaledTouchSlop
        touchSlop = scaledTouchSlop
    }

    override fun bindView(view: View) {
        // Only a TouchFrameLayout exposes setTouchListener; any other layout leaves touches
        // unhandled. The view argument is not used.
        val touchFrameLayout = layout as? TouchFrameLayout ?: return
        touchFrameLayout.setTouchListener { motionEvent ->
            when (motionEvent.action) {
                // ACTION_DOWN starts a gesture: it records the down point that later drag and
                // release offsets are measured from, and reports the down y with length 0.
                0 -> {
                    tracking = true
                    downX = motionEvent.rawX
                    downY = motionEvent.rawY
                    dragging = false
                    multiTouch = motionEvent.pointerCount == 2
                    val kt2 = FloatCounter(downY)
                    kt2.length = 0
                    dispatchEvent(kt2)
                }

                // ACTION_UP counts a tap when there was no drag; after a drag it reports the total
                // offset from the down point.
                1 -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    val afterMinTime =
                        currentTimeMillis >= 1000L

                    if (afterMinTime && !multiTouch) {
                        if (!dragging) {
                            val taps = tapCount + 1
                            tapCount = taps
                            // The first tap stamps lastTapTime and reschedules singleTapRunnable
                            // 200 ms out. A second tap within 300 ms of the first resets the
                            // count, clears allowDoubleTap and schedules doubleTapRunnable after
                            // 1000 ms.
                            if (taps == 1) {
                                lastTapTime = System.currentTimeMillis()
                                mainHandler.removeCallbacks(singleTapRunnable)
                                mainHandler.postDelayed(singleTapRunnable, 200L)
                            } else if (taps == 2 && System.currentTimeMillis() - lastTapTime < 300L) {
                                tapCount = 0
                                allowDoubleTap = false
                                mainHandler.removeCallbacks(doubleTapRunnable)
                                mainHandler.postDelayed(doubleTapRunnable, 1000L)
                            }
                        } else if (tracking) {
                            // The offset is down minus up, truncated to whole pixels. Down (100,
                            // 500) and up (40, 490) give 60 and 10, which is direction 1 with
                            // touchSlop 8.
                            val num = (downX - motionEvent.rawX).toInt()
                            val num2 = (downY - motionEvent.rawY).toInt()
                            val distanceX = num.toFloat()
                            val distanceY = num2.toFloat()
                            val direction = directionFor(distanceX, distanceY)
                            val scaled = minScale > 1.0f
                            val isLeft = direction == 1
                            val isRight = direction == 2
                            // Horizontal releases (directions 1 and 2) are dropped only when
                            // scaled is true; otherwise every direction is reported.
                            if (!scaled || !isLeft && !isRight) {
                                LogModule.logger.d(StringDecoder.decode(
                                    "dorRCrceh-tTollqmnooou"),
                                    StringDecoder.decode("seiiip=nwDtceor") + direction +
                                            StringDecoder.decode(",ctidsn=Xa2e") + distanceX +
                                            StringDecoder.decode(",ctidsn=Ya2e") + distanceY)
                                // The release carries distanceY with length 1, which sets it apart
                                // from the DOWN event's length 0.
                                val kt = FloatCounter(distanceY)
                                kt.direction = direction
                                kt.length = 1
                                dispatchEvent(kt)
                            }
                        }
                        // Clearing the flag here lets the next UP without movement count as a tap.
                        dragging = false
                    }
                }

                // ACTION_MOVE: with one finger it starts a drag once the finger leaves a touchSlop
                // square around the down point, then reports each step. A second finger cancels
                // the drag and the tap count.
                2 -> {
                    if (tracking) {
                        val pointerCount = motionEvent.pointerCount
                        if (pointerCount == 1 && !multiTouch) {
                            moveX = motionEvent.rawX
                            lastY = motionEvent.rawY
                            if (!dragging) {
                                val absX = Math.abs(downX - moveX)
                                val absY = Math.abs(downY - lastY)
                                // Once set, dragging stays true for the rest of the gesture, even
                                // if the finger returns inside the slop.
                                dragging = absX > touchSlop.toFloat() || absY > touchSlop.toFloat()
                            }
                            if (dragging) {
                                val num6 = (downX - moveX).toInt()
                                val num7 = (downY - lastY).toInt()
                                val moveDistanceX = num6.toFloat()
                                val moveDistanceY = num7.toFloat()
                                val direction2 = directionFor(moveDistanceX, moveDistanceY)
                                // The direction comes from the total offset since DOWN, but the
                                // value is only the step since the previous MOVE: prevY 300 and
                                // lastY 290 give 10.
                                val distance = prevY - lastY
                                val drag = FloatCounter(distance)
                                drag.direction = direction2
                                dispatchEvent(drag)
                            }
                            // This is updated on every single-finger move, including moves under
                            // the slop, so the first drag step starts from the last sampled y.
                            prevY = lastY
                        } else if (pointerCount == 2) {
                            dragging = false
                            // Dropping the pending clearTapRunnable and zeroing tapCount keeps a
                            // two-finger gesture out of the tap counter.
                            mainHandler.removeCallbacks(clearTapRunnable)
                            tapCount = 0
                        }
                    }
                }

                else -> {
                    // ACTION_POINTER_DOWN measures the gap between the first two pointers in view
                    // coordinates. Points (0, 0) and (30, 40) give 50, which overwrites
                    // pinchDistance only when pinchDistance already holds a positive value.
                    if (motionEvent.action == 5) {
                        if (tracking && motionEvent.pointerCount == 2) {
                            val rawX = motionEvent.rawX
                            val rawY = motionEvent.rawY
                            dragging = false
                            val distance: Float =
                                if (motionEvent.pointerCount == 1) {
                                    0.0f
                                } else {
                                    val x = motionEvent.getX(0) - motionEvent.getX(1)
                                    val y =
                                        motionEvent.getY(0) - motionEvent.getY(1)
                                    Math.sqrt(
                                        (y * y + x * x).toDouble()).toFloat()
                                }
                            if (pinchDistance > 0.0f) {
                                pinchDistance = distance
                            }
                        }
                    } else if (motionEvent.action == 6 && tracking) {
                        // On ACTION_POINTER_UP, any pending clearTapRunnable is replaced by one
                        // that runs 1000 ms after the finger lifts.
                        mainHandler.removeCallbacks(clearTapRunnable)
                        mainHandler.postDelayed(clearTapRunnable, 1000L)
                    }
                }
            }
        }
    }
}
