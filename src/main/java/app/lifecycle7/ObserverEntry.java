/*
 * Pairs a registered listener with the dispatcher it is registered on.
 */
package app.lifecycle7;

public class ObserverEntry {
    public final LifecycleListener observer;
    public final LifecycleDispatcher owner;

    public ObserverEntry(LifecycleListener observer, LifecycleDispatcher owner) {
        this.observer = observer;
        this.owner = owner;
    }
}
