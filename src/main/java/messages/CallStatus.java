package messages;

import StringDecoder.StringDecoder;

/**
 * Builds the message a failed schema check carries: the hidden header, the expected table, the
 * hidden separator and the table found.
 */
public final class CallStatus {

    private CallStatus() {
    }

    public static String buildMessage(String header, StringBuilder sb, Object expected, String separator, Object found) {
        sb.append(StringDecoder.decode(header));
        sb.append(expected);
        sb.append(StringDecoder.decode(separator));
        sb.append(found);
        return sb.toString();
    }
}
