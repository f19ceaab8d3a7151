package app.platform;

import java.util.Locale;

/**
 * The platform (data stream) a statistics event is filed under; its value goes into the event's
 * parameters. Only the technology stream is used by the app.
 */
public enum Platform {
    TECHNOLOGY;

    /** The stream's name as sent with an event: the constant's name in lower case. */
    public String getValue() {
        return name().toLowerCase(Locale.ROOT);
    }
}
