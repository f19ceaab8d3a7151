package util;

import com.bumptech.glide.util.Util;

/**
 * Hash codes of composite cache keys.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** The hash of {@code value} folded into {@code seed} (the image loader's hash rule). */
    public static int combine(int seed, Object value) {
        return Util.hashCode(value, seed);
    }
}
