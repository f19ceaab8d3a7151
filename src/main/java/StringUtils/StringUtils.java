package StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers as the code here calls Kotlin's string functions. Where a caller passes a trailing
 * {@code mask}, it is Kotlin's default-argument mask: a set bit means that argument was left out
 * and takes its default (start 0 or the end, case-sensitive, no split limit).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /** True for null, empty, or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** Refuses a negative split limit, as split does. */
    public static void checkSplitLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /** The text split around any of the delimiters; a limit above 0 caps the number of parts. */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        int max = (mask & 4) != 0 ? 0 : limit;
        checkSplitLimit(max);
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int from = 0;
        while (max == 0 || parts.size() < max - 1) {
            int best = -1;
            String found = null;
            for (String d : delimiters) {
                if (d.isEmpty()) {
                    continue;
                }
                int at = s.indexOf(d, from);
                if (at >= 0 && (best < 0 || at < best)) {
                    best = at;
                    found = d;
                }
            }
            if (found == null) {
                break;
            }
            parts.add(s.substring(from, best));
            from = best + found.length();
        }
        parts.add(s.substring(from));
        return parts;
    }

    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        int start = (mask & 2) != 0 ? 0 : startIndex;
        boolean ic = (mask & 4) == 0 && ignoreCase;
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            if (same(text.charAt(i), c, ic)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return indexOf(text, c, startIndex, false, mask);
    }

    /** First index of {@code part} in the text, from the start, case-sensitive. */
    public static int indexOf(CharSequence text, String part, int mask) {
        return text.toString().indexOf(part);
    }

    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        int start = (mask & 2) != 0 ? text.length() - 1 : Math.min(startIndex, text.length() - 1);
        for (int i = start; i >= 0; i--) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    /** The text before the first {@code delimiter}, or the whole text when it has none. */
    public static String substringBefore(String text, String delimiter) {
        int at = text.indexOf(delimiter);
        return at < 0 ? text : text.substring(0, at);
    }

    /** The part of a file name after its last dot, or {@code missing} when it has no dot. */
    public static String extension(String name, String missing) {
        int at = name.lastIndexOf('.');
        return at < 0 ? missing : name.substring(at + 1);
    }

    private static boolean same(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        return ignoreCase && (Character.toUpperCase(a) == Character.toUpperCase(b)
                || Character.toLowerCase(a) == Character.toLowerCase(b));
    }

    /** Whether text contains item (as Kotlin's contains: a null item never matches), ignoring case when asked. */
    public static boolean containsItem(CharSequence text, CharSequence item, boolean ignoreCase) {
        if (text == null || item == null) {
            return false;
        }
        return kotlin.text.StringsKt.contains(text, item, ignoreCase);
    }
}
