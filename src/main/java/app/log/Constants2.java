package app.log;

import StringDecoder.StringDecoder2;

/**
 * Two default string constants, decoded once when the class loads.
 */
public final class Constants2 {
    public static final String DEFAULT_PRIMARY = StringDecoder2.decode("");
    public static final String DEFAULT_SECONDARY = StringDecoder2.decode("");

}
