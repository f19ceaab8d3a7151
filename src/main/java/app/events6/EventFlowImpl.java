package app.events6;

/**
 * Adds nothing of its own: size goes straight to BufferedSharedFlow.
 */
public final class EventFlowImpl<Event> extends BufferedSharedFlow<Event> {

    public EventFlowImpl(int size) {
        super(size);
    }

}
