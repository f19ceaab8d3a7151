/*
 * Provider that asks a LazyFactory for its value on the first get() and returns the stored value
 * after that. value is volatile and the second check runs under a private lock, so concurrent
 * first callers share one stored value.
 */
package lazy;

import app.calendar.LazyFactory;
import kotlin.Lazy;
import provider.Provider;

public final class SynchronizedLazy implements Provider<Object> {
    public final LazyInitializer delegate;
    public volatile Lazy value = null;
    public final Object lock = new Object();

    public SynchronizedLazy(LazyFactory delegate) { this.delegate = delegate; }

    // Double-checked locking: the delegate is asked for the value at most once.
    @Override
    public final Object get() {
        if(this.value == null) {
            synchronized(this.lock) {
                if(this.value == null) {
                    this.value = ((LazyFactory) this.delegate).get();
                }
            }
        }

        return this.value;
    }
}
