/*
 * Runnable that calls onVisibilityChanged with one fixed flag on each listener, in list order;
 * AppStateTracker posts it to the worker thread.
 */
package app.lifecycle2;

import java.util.ArrayList;
import java.util.List;

public final
class ListenerNotifier implements Runnable {
    public final List<LifecycleListener> listeners;
    public final boolean foreground;

    public ListenerNotifier(ArrayList listeners, boolean foreground) {
        this.listeners = listeners;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        for (LifecycleListener listener : listeners) {
            listener.onVisibilityChanged(foreground);
        }
    }
}
