/*
 * Keeps a queue of callbacks guarded by one lock object; drain marks the queue locked, runs each
 * queued callback in insertion order while holding the lock, then empties the queue.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import functions.Callback0;

import kotlin.Unit;

public final class BackDispatchLock {
    public final Object lock = new Object();
    public boolean locked;
    public final ArrayList pending = new ArrayList<>();
    public Callback0<Unit> onEmpty;
    public Executor executor;

    public BackDispatchLock(Executor drawExecutor, Callback0<Unit> follow) {
    }

    /**
     * A callback must not add to pending while this loop runs, because the ArrayList iterator
     * would throw ConcurrentModificationException.
     */
    public final void drain() {
        synchronized (this.lock) {
            this.locked = true;

            for (Callback0 callback : (ArrayList<Callback0>) pending) {
                callback.invoke();
            }

            this.pending.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

}
