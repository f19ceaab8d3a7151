package app.dispatch6

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables

/**
 * Two branches of [DispatchRunnable.run] moved unchanged here, for kinds
 * nothing in the tree constructs (DispatchRunnable is built with kinds 2 to 6 and 9): kind 7 calls ExoPlayer's
 * shrunk static `DrmSessionEventListener.EventDispatcher.fE` (a listener call for one DRM event; which one is
 * not shown, and no public API takes the dispatcher and listener alone); kind 8 calls Guava's shrunk
 * `Callables.cv(Supplier, Runnable)` (its thread-renaming wrapper is package-private: no public API does it).
 * This file stays out of the build.
 */
internal object DispatchRunnableInternals {

    fun run(type: Int, param1: Any, param2: Any) {
        when (type) {
            7 -> DrmSessionEventListener.EventDispatcher.fE(
                param1 as DrmSessionEventListener.EventDispatcher,
                param2 as DrmSessionEventListener
            )
            8 -> Callables.cv(param1 as Supplier<*>, param2 as Runnable)
        }
    }
}
