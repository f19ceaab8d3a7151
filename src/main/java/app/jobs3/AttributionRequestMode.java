package app.jobs3;

import java.util.Locale;

/**
 * How a tracker event goes to the attribution endpoint: Post sends the event's data as the body,
 * Get sends none. The key is what EventDetails writes into a stored event and TrackerEvent reads back.
 */
public enum AttributionRequestMode {
    Post,
    Get;

    /**
     * Key stored in an event's metadata for this mode.
     */
    public final String key = name().toLowerCase(Locale.US);
}
