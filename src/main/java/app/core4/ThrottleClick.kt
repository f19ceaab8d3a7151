package app.core4

import android.view.View

/**
 * A click action that does not take the view, throttled the same way as [setDebouncedClick]
 * (clicks within [DEBOUNCE_INTERVAL_MS] of the last accepted one are dropped).
 */
fun View?.throttleClick(action: () -> Unit) = setDebouncedClick { action() }
