package textappend;

import StringDecoder.StringDecoder;

/**
 * toString pieces: a number followed by the next field's label.
 */
public final class IntTextAppend {

    private IntTextAppend() {
    }

    /** Appends {@code value}, then the label (a literal through the string helper); returns the builder. */
    public static StringBuilder appendIntThen(StringBuilder builder, int value, String next) {
        builder.append(value);
        builder.append(StringDecoder.decode(next));
        return builder;
    }
}
