/*
 * Pool of reusable NamedTask items built by a factory. acquire reuses the most recently released
 * item or creates a new one, marks it reusable and hands it out; the item's run performs doWork
 * once, or onReset if it was cancelled meanwhile, and then releases itself back to the pool.
 * resetAll cancels every item ever created, so any pending runs skip their work.
 */
package app.task3;

import app.api.NamedTask;
import app.media.Marker;
import StringDecoder.StringDecoder;

import java.util.ArrayList;

public final class ObjectPool implements Marker {
    /**
     * Every item the factory has created, whether handed out or returned; resetAll walks this
     * list.
     */
    public final ArrayList<PoolItem> free = new ArrayList<>();
    /**
     * Items released and awaiting reuse; acquire takes from the end, so reuse is last-in
     * first-out.
     */
    public final ArrayList<PoolItem> inUse = new ArrayList<>();
    public final Object lock = new Object();
    public final Factory<Object> factory;

    public ObjectPool(Factory<Object> factory) {
        this.factory = factory;
    }

    public interface Factory<R> {
        PoolItem create();
    }

    public final void clear() {
        synchronized (lock) {
            free.clear();
            inUse.clear();
        }
    }

    public final <E> E acquire() {
        PoolItem item;
        synchronized (lock) {
            if (inUse.isEmpty()) {
                item = factory.create();
                free.add(item);
            } else {
                item = inUse.remove(inUse.size() - 1);
            }
        }
        item.pool = this;
        item.reusable = true;
        item.onAcquire();
        return (E) item;
    }

    public final void resetAll() {
        synchronized (lock) {
            for (int i = 0; i < free.size(); i++) {
                free.get(i).cancel();
            }
        }
    }

    public final void release(PoolItem item) {
        // Releasing an item that is already waiting for reuse throws, so one item cannot be handed
        // out twice.
        if (inUse.contains(item)) {
            throw new RuntimeException(StringDecoder.decode("Toec aehhcabd lne ereits  :ncy") + item.getName());
        }
        synchronized (lock) {
            inUse.add(item);
        }
    }

    public static abstract class PoolItem implements NamedTask, Marker {
        public final Object monitor = new Object();
        public ObjectPool pool;
        public volatile boolean reusable = true;

        public final void cancel() {
            synchronized (monitor) {
                reusable = false;
            }
        }

        @Override
        public final void run() {
            boolean reuse;
            // Reading and clearing the flag together under the monitor lets each acquire allow at
            // most one doWork, even against a concurrent cancel.
            synchronized (monitor) {
                reuse = reusable;
                reusable = false;
            }
            if (reuse) {
                doWork();
            } else {
                onReset();
            }
            pool.release(this);
        }

        public void onReset() {
        }

        public void onAcquire() {
        }

        public abstract void doWork();

        @Override
        public Object getResult() {
            return null;
        }
    }
}
