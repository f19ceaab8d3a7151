package logfmt;

import StringDecoder.StringDecoder;

/**
 * Log line helpers. appendLabeled: appends "label value label2 value2" to the builder, the labels given in their stored (encoded)
 * form, and returns the builder's text.
 */
public final class LogFormat {

    private LogFormat() {
    }

    public static String appendLabeled(String label, StringBuilder sb, int value, String label2, int value2) {
        sb.append(StringDecoder.decode(label));
        sb.append(value);
        sb.append(StringDecoder.decode(label2));
        sb.append(value2);
        return sb.toString();
    }

    /**
     * appendLabeled with one text value: appends the label (stored form) and then the value, and returns the
     * builder's text.
     */
    public static String appendLabeled(String label, StringBuilder sb, String value) {
        sb.append(StringDecoder.decode(label));
        sb.append(value);
        return sb.toString();
    }

    /**
     * Appends the value and writes the builder's text to the logger at debug level under the tag.
     */
    public static void appendAndLog(StringBuilder sb, int value, app.core4.Logger logger, String tag) {
        sb.append(value);
        logger.d(tag, sb.toString());
    }
}
