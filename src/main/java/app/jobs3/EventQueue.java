/*
 * Persists Trackable events as JSON strings in a PersistentQueue and relays the queue's change
 * notifications to registered ResultListeners. Its methods are synchronized on the EventQueue. The
 * queue learns of this object as a ChangeListener only on the first addListener call, so nothing
 * is relayed before that call.
 */
package app.jobs3;

import android.content.Context;

import app.device.util.AppUtils;
import app.dispatch.TaskHost;
import app.queue.ChangeListener;
import app.queue.ChangeType;
import app.queue.PersistentQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventQueue implements ChangeListener {
    public final PersistentQueue queue;
    public final List<ResultListener> listeners = Collections.synchronizedList(new ArrayList<>());
    public boolean registered = false;

    public EventQueue(Context context, TaskHost cycler, String namespace) {
        // The capacity resolves to 100, and Math.max keeps it at least 1.
        queue = new PersistentQueue(
                context,
                cycler,
                namespace,
                Math.max(1, 100)
        );
    }

    public final synchronized boolean enqueue(Trackable event) {
        return queue.offer(event.toBundle().toString());
    }

    /**
     * Removing and then adding keeps one entry per listener and moves a repeated listener to the
     * end.
     */
    public final synchronized void addListener(ResultListener resultListener) {
        listeners.remove(resultListener);
        listeners.add(resultListener);
        if (!registered) {
            List<ChangeListener> listeners = queue.listeners;
            listeners.remove(this);
            listeners.add(this);
            registered = true;
        }
    }

    @Override
    public final void onChanged(ChangeType reason) {
        // Notifies from the list returned by copyListSynchronized instead of iterating the shared
        // list directly.
        ArrayList<ResultListener> listeners = AppUtils.copyListSynchronized(this.listeners);
        if (listeners.isEmpty())
            return;
        for (ResultListener listener : listeners) {
            listener.onResult(reason);
        }
    }

    public final synchronized long getCount() {
        return this.queue.getLastWriteTime();
    }

    public final synchronized void flush() {
        queue.removeFirst();
    }

    public final synchronized void clear() {
        queue.clear();
    }

    public final synchronized int size() {
        return queue.size();
    }

    public final synchronized void remove(TrackerEvent event) {
        // Overwrites the head entry with this event's current bundle, which persists changed
        // fields such as counter.
        queue.replaceHead(event.toBundle().toString());
    }
}
