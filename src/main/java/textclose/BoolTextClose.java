package textclose;

/**
 * toString pieces: the last field of a value, then its closing character.
 */
public final class BoolTextClose {

    private BoolTextClose() {
    }

    /** Appends {@code value} and {@code close}; returns the built text. */
    public static String appendBoolAndClose(StringBuilder builder, boolean value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
