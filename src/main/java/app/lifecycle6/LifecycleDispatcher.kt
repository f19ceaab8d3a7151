package app.lifecycle6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * A generic dispatcher that aligns event delivery with the lifecycle of observers.
 *
 * This class allows multiple observers to register for events of type [R], and automatically
 * cleans up observers when their associated lifecycle owner is destroyed.
 */
class LifecycleDispatcher<R> {
    /**
     * Created on first observe, so a dispatch before any registration does nothing and allocates
     * no list.
     */
    private val observers: Lazy<MutableList<Pair<WeakReference<LifecycleOwner>?, (R) -> Unit>>> = lazy {
        mutableListOf()
    }

    /**
     * Dispatches an event to all active observers.
     *
     * @param event The event data to dispatch.
     */
    fun dispatch(event: R) {
        if (observers.isInitialized()) {
            observers.value.toList().forEach { pair ->
                val reference = pair.first

                if (reference != null) {
                    val context = reference.get()
                    // A collected or destroyed owner gets no event; its entry is removed only by
                    // the ON_DESTROY observer.
                    if (context != null && context.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        pair.second.invoke(event)
                    }
                } else {
                    /**
                     * No lifecycle owner associated with the observer, dispatch directly.
                     */
                    pair.second.invoke(event)
                }
            }
        }
    }

    /**
     * Registers an observer lambda to receive events.
     * The observer is automatically removed when [owner] is destroyed.
     *
     * @param owner The lifecycle owner associated with the observer. Can be null for non-lifecycle scoped observers.
     * @param observer The lambda function to invoke when an event occurs.
     */
    /** [observe] under the name callers use on a request's success events. */
    fun observeSuccess(owner: LifecycleOwner?, observer: (R) -> Unit) = observe(owner, observer)

    /** [observe] under the name callers use on a request's error events. */
    fun observeError(owner: LifecycleOwner?, observer: (R) -> Unit) = observe(owner, observer)

    /** [observe] under the name the rank screens subscribe with. */
    fun subscribe(owner: LifecycleOwner?, observer: (R) -> Unit) = observe(owner, observer)

    fun observe(owner: LifecycleOwner?, observer: (R) -> Unit) {
        val entry: Pair<WeakReference<LifecycleOwner>?, (R) -> Unit> =
            if (owner == null) {
                Pair(null, observer)
            } else {
                Pair(WeakReference(owner), observer)
            }

        if (owner != null) {
            val lifecycle = owner.lifecycle
            if (lifecycle != null) {
                val registered = entry

                val lifecycleObserver = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // Clearing the weak reference makes a dispatch already holding this
                            // entry see a null owner and skip it.
                            registered.first?.clear()
                            observers.value.remove(registered)
                            // The anonymous observer captures owner strongly, so it unregisters
                            // itself to release it.
                            owner.lifecycle.removeObserver(this)
                        }
                    }
                }

                lifecycle.addObserver(lifecycleObserver)
            }

        }

        // Registering the same lambda twice creates two entries, and it is called twice per
        // dispatch.
        observers.value.add(entry)
    }
}
