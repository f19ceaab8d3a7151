/*
 * Wraps a view factory in a lazy CallViewHolder that is built on first access and is
 * unsynchronized, so it must be used from one thread.
 */
package app.panel

import android.view.View

fun LazyView(f1: () -> View): Lazy<CallViewHolder> = lazy(LazyThreadSafetyMode.NONE) {
    CallViewHolder(f1())
}
