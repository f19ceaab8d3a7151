package Collections2;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;

/**
 * Array helpers (Kotlin's collection functions, for the Java callers).
 */
public final class ArgUtils {

    private ArgUtils() {
    }

    /** The bytes of {@code data} at the indices of {@code indices}, in order. */
    public static List<Byte> slice(byte[] data, IntRange indices) {
        return ArraysKt.slice(data, indices);
    }

    /** The elements as a set that keeps their order; repeats are kept once. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}
