/*
 * Gson number strategy that reads every number as a double and returns the narrowest fitting box.
 * For example, 3.0 becomes Integer 3, 3e10 becomes Long 30000000000, and 2.5 stays a Double.
 */
package app.url;

import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class LenientNumberStrategy implements ToNumberStrategy {
    @Override
    public final Number readNumber(JsonReader jsonReader) throws IOException {
        double nextDouble = jsonReader.nextDouble();
        // A remainder of zero marks a whole number. NaN and infinities give a NaN remainder, so
        // they stay Double.
        if (nextDouble % 1.0d == 0.0d) {
            // Whole numbers outside the int range fall back to long.
            if (nextDouble >= Integer.MIN_VALUE && nextDouble <= Integer.MAX_VALUE) {
                return Integer.valueOf((int) nextDouble);
            } else {
                return Long.valueOf((long) nextDouble);
            }
        } else {
            return Double.valueOf(nextDouble);
        }
    }
}
