/*
 * Stand-in: JBq.wN_2 is the obfuscated name of kotlin.Result in the program the sources were taken
 * from. Java cannot call Result's own box/unbox/exceptionOrNull (their JVM names are mangled), so
 * this holder carries a result's raw value the same way: the value itself, or a failure made with
 * kotlin.ResultKt.createFailure (a kotlin.Result.Failure). Only the members this tree's callers use
 * are here.
 */
package JBq;

import java.io.Serializable;

public final class wN_2<T> implements Serializable {
    /** The raw value: a success value, or a kotlin.Result.Failure. */
    public final Object value;

    /** Boxes a raw value (Result's box). */
    public wN_2(Object value) {
        this.value = value;
    }

    /** The raw value again (Result's unbox). */
    public Object cv() {
        return this.value;
    }

    /** Result's exceptionOrNull on a raw value: the failure's exception, else null. */
    public static Throwable h1(Object raw) {
        if (raw instanceof wN_2) {
            return h1(((wN_2<?>) raw).value);
        }
        if (raw instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) raw).exception;
        }
        return null;
    }
}
