package util;

import kotlin.math.MathKt;

/** Rounding as Kotlin's roundToInt does it (half up; NaN is rejected). */
public final class StringDecoder2 {
    private StringDecoder2() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
