/*
 * Formats the current wall-clock time with one shared US-locale SimpleDateFormat, which is built
 * once when the class loads, and currentTimestamp returns that text.
 */
package app.dispatch7;

import StringDecoder.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampFormatter {
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat(StringDecoder.decode("yd:yHS-sM. ymHM-dmSS:ys"), Locale.US);

    public static String currentTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        return timestampFormat.format(currentTimeMillis);
    }
}
