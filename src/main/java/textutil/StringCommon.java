package textutil;

import kotlin.text.StringsKt;

/** String comparisons as Kotlin's text functions make them, callable from Java. */
public final class StringCommon {
    private StringCommon() {
    }

    /** True when both are null or hold the same text (case-insensitively when ignoreCase). */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
