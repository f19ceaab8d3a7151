/*
 * Stand-in: Kdx.Mm is the obfuscated name of a part of the Kotlin string functions (kotlin.text.StringsKt)
 * in the program the sources were taken from. Only the member this tree's callers use is here, passing
 * to the Kotlin function it stands for.
 */
package Kdx;

import kotlin.text.StringsKt;

public final class Mm {
    private Mm() {
    }

    /** {@code StringsKt.take(text, n)}: the first n characters (all of a shorter text). */
    public static String bcp(int n, String text) {
        return StringsKt.take(text, n);
    }
}
