/*
 * Stand-in: Kdx.Kl_2 is the obfuscated name of the Kotlin string functions (kotlin.text.StringsKt)
 * in the program the sources were taken from. Only the two members this tree's callers use through
 * this package are here, each passing to the Kotlin function it stands for.
 */
package Kdx;

import java.util.List;

import kotlin.text.StringsKt;

public final class Kl_2 {
    private Kl_2() {
    }

    /** {@code StringsKt.contains(text, other, ignoreCase)}. */
    public static boolean ahQ(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** {@code StringsKt.split$default(text, delimiters, false, 0, mask, null)}: split on any delimiter. */
    public static List<String> aTj(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** {@code StringsKt.isBlank(text)}: empty or only whitespace. */
    public static boolean ayZ(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
