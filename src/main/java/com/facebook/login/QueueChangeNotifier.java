package com.facebook.login;

import app.queue.ChangeListener;
import app.queue.ChangeType;

import java.util.List;

/**
 * The app's queue-change notifier: the shrinker put this app class under the login library's package, and
 * app.queue.PersistentQueue imports it from here (no tree class fits its (queue, kind, listeners, type) call).
 * Only the call PersistentQueue makes is written: kind 2, which hands the change type to every listener of the
 * copied list.
 */
public final class QueueChangeNotifier implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object listeners;
    public final Object changeType;

    public QueueChangeNotifier(Object owner, int kind, Object listeners, Object changeType) {
        this.owner = owner;
        this.kind = kind;
        this.listeners = listeners;
        this.changeType = changeType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // Kind 2 is the only kind the tree posts.
        if (this.kind == 2) {
            for (ChangeListener listener : (List<ChangeListener>) this.listeners) {
                listener.onChanged((ChangeType) this.changeType);
            }
        }
    }
}
