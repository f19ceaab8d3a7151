package app.text;

/**
 * String matching used by the download settings (a url against one of the configured hosts).
 */
public final class StringSplitter {
    private StringSplitter() {
    }

    /**
     * True when {@code part} occurs in {@code text}; {@code ignoreCase} compares without case.
     * A null text or part never matches.
     */
    public static boolean matches(String text, String part, boolean ignoreCase) {
        if (text == null || part == null) {
            return false;
        }
        if (ignoreCase) {
            return text.toLowerCase(java.util.Locale.ROOT).contains(part.toLowerCase(java.util.Locale.ROOT));
        }
        return text.contains(part);
    }
}
