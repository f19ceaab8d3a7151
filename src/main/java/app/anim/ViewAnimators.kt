package app.anim

import android.view.View

/**
 * Cancels the property animation running on this view, leaving the view where it stopped;
 * callers reset translation and the view animation themselves.
 */
fun View.cancelRunningAnimator() {
    animate().cancel()
}
