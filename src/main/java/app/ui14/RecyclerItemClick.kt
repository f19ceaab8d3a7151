@file:JvmName("RecyclerItemClick")

package app.ui14

import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** With debounce on, a tap within this many milliseconds of the last accepted one is dropped. */
private const val ITEM_CLICK_INTERVAL_MS = 800L

/**
 * Calls [listener] with the row view and its adapter position when a row of this list is tapped.
 * Taps that hit no row, or a row without an adapter position, are ignored; with [debounce], taps
 * closer together than [ITEM_CLICK_INTERVAL_MS] count once. The touch is not consumed, so the
 * rows' own views still get it.
 */
fun RecyclerView.setOnItemClickListener(debounce: Boolean, listener: (View, Int) -> Unit) {
    val list = this
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        private var lastClickTime = 0L

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val child = list.findChildViewUnder(e.x, e.y) ?: return false
            val position = list.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) return false
            val now = SystemClock.elapsedRealtime()
            if (debounce && now - lastClickTime < ITEM_CLICK_INTERVAL_MS) return true
            lastClickTime = now
            listener(child, position)
            return true
        }
    })
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            detector.onTouchEvent(e)
            return false
        }
    })
}

/** Same as [setOnItemClickListener]. */
fun RecyclerView.setOnItemClick(debounce: Boolean, listener: (View, Int) -> Unit) =
    setOnItemClickListener(debounce, listener)
