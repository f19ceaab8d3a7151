package binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Ties an object built for a screen to that screen's lifecycle. */
object LifecycleBinder {
    /**
     * Registers [target] as an observer of [lifecycle] when it is a [LifecycleObserver], so it sees
     * the screen's start, stop and destroy; any other object (or null) is left alone.
     */
    @JvmStatic
    fun bind(lifecycle: Lifecycle, target: Any?) {
        if (target is LifecycleObserver) {
            lifecycle.addObserver(target)
        }
    }
}
