package StringUtils;

import kotlin.text.StringsKt;

/**
 * Text comparisons and replacements as the code calls Kotlin's string functions, each taking
 * whether case is ignored: contains, endsWith, matches (equal texts, null-safe), replace (every
 * occurrence).
 */
public final class StringContains {
    private StringContains() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** True when both texts are equal (both null counts as equal). */
    public static boolean matches(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** The same comparison as matches. */
    public static boolean matchIgnoreCase(String text, String other, boolean ignoreCase) {
        return matches(text, other, ignoreCase);
    }

    /** The text with every occurrence of oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** The same replacement as replace. */
    public static String replaceWith(String text, String oldValue, String newValue, boolean ignoreCase) {
        return replace(text, oldValue, newValue, ignoreCase);
    }
}
