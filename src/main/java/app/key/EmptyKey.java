/*
 * Provides one shared cache key that adds no bytes to a digest, so every use of it hashes to the
 * same empty contribution.
 */
package app.key;

import load.CacheKey;

import StringDecoder.StringDecoder;

import java.security.MessageDigest;

public final class EmptyKey implements CacheKey {
    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("EntraiSgupmtye");
    }
}
