package load;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A key of the image cache: equal keys find the same entry, and {@link #updateDigest} writes the
 * key's identity into the digest that names the entry on disk. It is the image loader's
 * {@link Key}, so the loader can use these keys as signatures.
 */
public interface CacheKey extends Key {

    /** Adds this key's identifying bytes to {@code messageDigest}. */
    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
