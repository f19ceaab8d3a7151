/*
 * Keeps a set of lifecycle listeners and an INIT, ON or OFF state, and tells each listener when
 * the state changes. activate and deactivate change the state under the object lock and notify
 * only on a real change, with each listener's callback taken from the state. With mainThread true,
 * callbacks go through dispatch, which picks the main handler or a shared executor; with false
 * they run inline on the calling thread.
 */
package app.lifecycle7;

import StringDecoder.StringDecoder;

import app.concurrent.CallbackTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class LifecycleDispatcher implements ObservableSource {
    /**
     * Keyed by listener, so a listener is held at most once; the value pairs it with this
     * dispatcher.
     */
    public final ConcurrentHashMap<LifecycleListener, ObserverEntry> observers;
    public final boolean mainThread;

    /**
     * volatile so isActive on any thread sees the latest state written under the lock.
     */
    public volatile DispatchState state;

    public LifecycleDispatcher() {
        this(true);
    }

    public LifecycleDispatcher(boolean mainThread) {

        this.mainThread = mainThread;
        this.state = DispatchState.INIT;
        this.observers = new ConcurrentHashMap<>();
    }

    // Observers that ask for the main thread get the callback posted there, the rest run on the executor
    public static void dispatch(kotlin.jvm.functions.Function1 callback, LifecycleListener observer) {
        // Only an EnabledObserver can ask for the main thread; any other listener, such as a
        // group, runs on the executor.
        if (observer instanceof EnabledObserver && ((EnabledObserver) observer).runsOnMain()) {
            CallScene.mainHandler().post(new CallbackTask(2, callback, observer));
            return;
        }
        ((Executor) CallScene.executor.getValue()).execute(new Runnable() {
            @Override
            public final void run() {
                callback.invoke(observer);
            }

            @Override
            public final String toString() {
                return String.valueOf(observer);
            }
        });
    }


    @Override
    public synchronized void addObserver(LifecycleListener observer) {
        // A listener already present is left alone and gets no replay, except that one whose entry
        // is a DestroyReleasingOwner makes this throw.
        ObserverEntry existing = this.observers.get(observer);
        if (existing != null) {
            if (existing instanceof DestroyReleasingOwner) {
                throw new IllegalArgumentException(StringDecoder.decode("Cdarhecnhbirytseffom netves tidrl  lo et cwaafie esnde"));
            }
        } else {
            ObserverEntry result = new ObserverEntry(observer, this);
            this.observers.put(observer, result);
            if (mainThread) {
                // A new listener is brought up to date at once with the callback for the current
                // state, if that state has one.
                kotlin.jvm.functions.Function1<LifecycleListener, kotlin.Unit> callback = this.state.getCallback();
                if (callback != null) {
                    dispatch(callback, observer);
                }
            } else {
                kotlin.jvm.functions.Function1<LifecycleListener, kotlin.Unit> callback = this.state.getCallback();
                if (callback != null) {
                    callback.invoke(observer);
                }
            }
        }

    }

    @Override
    public synchronized void removeObserver(LifecycleListener observer) {
        this.observers.remove(observer);
    }

    public final void notifyObservers() {
        if (mainThread) {
            // Reads the state once, so each listener in this pass gets the same callback even if
            // the state changes meanwhile.
            DispatchState state = this.state;

            // Iterating a ConcurrentHashMap does not throw when listeners are added or removed
            // during the pass; such listeners may or may not be reached.
            for (Map.Entry<LifecycleListener, ObserverEntry> entry : this.observers.entrySet()) {
                kotlin.jvm.functions.Function1<LifecycleListener, kotlin.Unit> callback = state.getCallback();
                if (callback != null) {
                    dispatch(callback, entry.getKey());
                }
            }
        } else {
            for (Map.Entry<LifecycleListener, ObserverEntry> entry : this.observers.entrySet()) {
                kotlin.jvm.functions.Function1<LifecycleListener, kotlin.Unit> callback = this.state.getCallback();
                if (callback != null) {
                    callback.invoke(entry.getKey());
                }
            }
        }
    }

    @Override
    public boolean isActive() {
        return this.state == DispatchState.ON;
    }

    public final synchronized void activate() {
        // Returns without notifying when already ON, so repeated calls produce only one round of
        // callbacks.
        if (this.state != DispatchState.ON) {
            this.state = DispatchState.ON;

            this.notifyObservers();
        }
    }

    public final synchronized void deactivate() {
        if (state != DispatchState.OFF) {
            this.state = DispatchState.OFF;

            notifyObservers();
        }

    }

}
