package app.settings4;

import StringDecoder.StringDecoder;

/**
 * Public and not final, so any caller can reassign it and every later reader sees the change.
 */
public final class DefaultStrings {

    public static String defaultValue = StringDecoder.decode("");
}
