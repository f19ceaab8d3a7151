/*
 * Runnable that calls onSessionChanged on each listener in the list it is given. SessionTracker
 * builds it from a copy of its listeners and posts it to the dispatcher.
 */
package app.session3;

import java.util.ArrayList;
import java.util.List;

// Runnable that calls every listener of the copied list.
public final class ListenerNotifier implements Runnable {
    public final List listeners;

    public ListenerNotifier(ArrayList copiedListeners, boolean isForeground) {
        this.listeners = copiedListeners;
    }

    @Override
    public final void run() {
        for (SessionListener listener : (List<SessionListener>) listeners) {
            listener.onSessionChanged();
        }
    }
}
