package app.log;

import StringDecoder.StringDecoder;

/**
 * Two default string constants, decoded once when the class loads.
 */
public final class Constants2 {
    public static final String DEFAULT_PRIMARY = StringDecoder.decode("");
    public static final String DEFAULT_SECONDARY = StringDecoder.decode("");

}
