package app.tracker2;

import app.jobs3.AttributionEvent;

/**
 * One value a tracking provider ({@link EventTracker}) can put into an event: its key, whether it
 * goes into the event's envelope or its data object, and the events it is sent with.
 */
public final class TrackedItem {
    /** The key the value is stored under. */
    public final String key;
    /** True: the value goes into the envelope object; false: into the data object. */
    public final boolean envelope;
    /** Sent even when the key filter is on and the key is not in its allow list. */
    public final boolean required;
    /** Identifies the app or the device (kept as given; the providers read nothing else from it). */
    public final boolean identity;
    /** The events this value is sent with. */
    public final AttributionEvent[] events;

    private TrackedItem(String key, boolean envelope, boolean required, boolean identity, AttributionEvent[] events) {
        this.key = key;
        this.envelope = envelope;
        this.required = required;
        this.identity = identity;
        this.events = events == null ? new AttributionEvent[0] : events;
    }

    /** A value of the event's envelope. */
    public static TrackedItem createEnvelope(String key, boolean required, boolean identity, AttributionEvent... events) {
        return new TrackedItem(key, true, required, identity, events);
    }

    /** A value of the event's data object. */
    public static TrackedItem createData(String key, boolean required, boolean identity, AttributionEvent... events) {
        return new TrackedItem(key, false, required, identity, events);
    }

    /** Whether this value is sent with events of the given type. */
    public boolean appliesTo(AttributionEvent type) {
        for (AttributionEvent event : events) {
            if (event == type) {
                return true;
            }
        }
        return false;
    }
}
