package TextParsing;

/**
 * Substring test for Java callers, as Kotlin's CharSequence.contains(other, ignoreCase).
 */
public final class StringContains {
    private StringContains() {
    }

    /** True when text contains other; a null text contains nothing. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (text == null) {
            return false;
        }
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
