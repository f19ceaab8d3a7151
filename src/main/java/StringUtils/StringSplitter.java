package StringUtils;

import java.util.List;

import kotlin.ranges.IntProgression;

/**
 * Text tests and cuts as the code here calls Kotlin's string functions (blank, trim, contains,
 * endsWith, slice, split, indexOf, substringAfterLast). A trailing {@code mask} is Kotlin's
 * default-argument mask, as in {@link StringUtils}: bit 1 leaves the start index at its default
 * (0), bit 2 the ignore-case flag (false) or the split limit (none).
 */
public final class StringSplitter {
    private StringSplitter() {
    }

    /** True for null, empty, or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringUtils.trim(text);
    }

    /** Whether {@code part} occurs in the text, ignoring case when asked. */
    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return indexOf(text, part.toString(), 0, ignoreCase, 0) >= 0;
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.endsWith(suffix);
        }
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** The characters at the indices of the range, first to last inclusive (an empty range gives ""). */
    public static String slice(String text, IntProgression indices) {
        if (indices.getFirst() > indices.getLast()) {
            return "";
        }
        return text.substring(indices.getFirst(), indices.getLast() + 1);
    }

    /** {@link #slice(String, IntProgression)} for a range the Java callers build as a ranges.NumberRange. */
    public static String slice(String text, ranges.NumberRange range) {
        return slice(text, range.toProgression());
    }

    /** The text split around any of the delimiters; a limit above 0 caps the number of parts. */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringUtils.split(text, delimiters, limit, mask);
    }

    /** First index of {@code part} at or after the start index, or -1. */
    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int mask) {
        int start = Math.max((mask & 2) != 0 ? 0 : startIndex, 0);
        boolean ic = (mask & 4) == 0 && ignoreCase;
        String s = text.toString();
        if (!ic) {
            return s.indexOf(part, start);
        }
        for (int i = start; i + part.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, part, 0, part.length())) {
                return i;
            }
        }
        return -1;
    }

    /** First index of the character at or after the start index, or -1. */
    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringUtils.indexOf(text, c, startIndex, ignoreCase, mask);
    }

    /** The text after the last {@code delimiter}, or the whole text when it has none. */
    public static String substringAfterLast(String text, String delimiter) {
        int at = text.lastIndexOf(delimiter);
        return at < 0 ? text : text.substring(at + delimiter.length());
    }
}
