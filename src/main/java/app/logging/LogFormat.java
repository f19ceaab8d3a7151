package app.logging;

import StringDecoder.StringDecoder;

import app.core4.Logger;

/**
 * Debug lines built from a label and a value: the label, then the value, appended to the given
 * builder and logged under the tag.
 */
public final class LogFormat {
    private LogFormat() {
    }

    public static String appendAndLog(String label, StringBuilder builder, Object value, String tag) {
        builder.append(StringDecoder.decode(label)).append(value);
        String text = builder.toString();
        Logger.d(tag, text);
        return text;
    }

    /** {@link #appendAndLog} for a boolean value. */
    public static String logBoolean(String label, StringBuilder builder, boolean value, String tag) {
        return appendAndLog(label, builder, value, tag);
    }

    /** {@link #appendAndLog} for an int value. */
    public static String log(String label, StringBuilder builder, int value, String tag) {
        return appendAndLog(label, builder, value, tag);
    }
}
