package app.lifecycleutil

import androidx.lifecycle.Lifecycle
import app.ui14.LifecycleForwarder
import app.ui14.LifecycleHooks

/** Lifecycle helpers of the screens. */
object LifecycleUtils {
    /**
     * Relays [lifecycle]'s events to [hooks] (through a LifecycleForwarder) from now on and
     * returns the observer, so the caller can remove it again.
     */
    @JvmStatic
    fun observe(lifecycle: Lifecycle, hooks: LifecycleHooks): LifecycleForwarder {
        val forwarder = LifecycleForwarder(hooks)
        lifecycle.addObserver(forwarder)
        return forwarder
    }
}
