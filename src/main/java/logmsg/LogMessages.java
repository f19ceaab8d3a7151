package logmsg;

import StringDecoder.StringDecoder;

/**
 * Builds a log message "label value label2 value2" in the given builder, the labels given in their stored (encoded)
 * form.
 */
public final class LogMessages {

    private LogMessages() {
    }

    public static String build(String label, StringBuilder sb, int value, String label2, int value2) {
        sb.append(StringDecoder.decode(label));
        sb.append(value);
        sb.append(StringDecoder.decode(label2));
        sb.append(value2);
        return sb.toString();
    }
}
