package SuffixFormatting;

/**
 * Message-building helper: ends a StringBuilder with a suffix and returns its text.
 */
public final class SuffixAppender {

    private SuffixAppender() {
    }

    /** Appends {@code suffix} to {@code builder} and returns the builder's whole text. */
    public static String finish(String suffix, StringBuilder builder) {
        builder.append(suffix);
        return builder.toString();
    }
}
