package TextParsing;

/**
 * Lenient number parsing for Java callers, as Kotlin's String.toIntOrNull().
 */
public final class LongParser {
    private LongParser() {
    }

    /** The text as a decimal Int, or null when it is not one (or overflows an Int). */
    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    /** Same as {@link #toIntOrNull(String)}: the name the range inputs call. */
    public static Integer parseInt(String text) {
        return toIntOrNull(text);
    }

    /** The text as a decimal Long, or null when it is not one (or overflows a Long). */
    public static Long parseLong(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
