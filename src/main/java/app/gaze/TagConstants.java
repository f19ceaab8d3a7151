/*
 * Holds one log tag string, built once when the class loads.
 */
package app.gaze;

import StringDecoder.StringDecoder;

public final class TagConstants {

    public static final String TAG = "GE#".concat(StringDecoder.decode("IteGenrzsiaeL"));
}
