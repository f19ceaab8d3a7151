/*
 * Holds one tag string, decoded once when the class is initialized.
 */
package app.analytics2;

import StringDecoder.StringDecoder;

public final class EventConstants {
    public static final String tagName = StringDecoder.decode("Cnealc");
}
