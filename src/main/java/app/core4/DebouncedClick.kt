package app.core4

import android.view.View

/** Clicks closer together than this (app-wide, shared with DebouncedClickListener) are dropped. */
const val DEBOUNCE_INTERVAL_MS = 800L

/**
 * Sets a click action that ignores clicks coming within [DEBOUNCE_INTERVAL_MS] of the last
 * accepted click anywhere in the app. A null view is ignored.
 */
@JvmName("setDebouncedClickOn")
fun View?.setDebouncedClick(action: (View) -> Unit) {
    val view = this ?: return
    view.setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (Math.abs(now - DebouncedClickListener.lastClickTime) > DEBOUNCE_INTERVAL_MS) {
            DebouncedClickListener.lastClickTime = now
            action(v)
        }
    }
}

/** The same, with the view as the first argument. */
fun setDebouncedClick(view: View?, action: (View) -> Unit) = view.setDebouncedClick(action)
