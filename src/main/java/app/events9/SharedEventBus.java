package app.events9;

/**
 * Final EventFlow subclass that adds no behaviour of its own.
 */
public final class SharedEventBus<Event> extends EventFlow<Event> {
    public SharedEventBus(int i) {
        super(i);
    }
}
