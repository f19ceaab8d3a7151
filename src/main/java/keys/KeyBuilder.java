package keys;

import StringDecoder.StringDecoder;

/**
 * Builds keys from a coded label and a value.
 */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    /** The label followed by the number, e.g. a label and 3 give label3. */
    public static String build(String label, StringBuilder sb, int value) {
        sb.append(StringDecoder.decode(label));
        sb.append(value);
        return sb.toString();
    }

    /** The builder's text, the separator and the tag, e.g. key_tag. */
    public static String appendPair(String separator, StringBuilder sb, String tag) {
        sb.append(StringDecoder.decode(separator));
        sb.append(tag);
        return sb.toString();
    }
}
