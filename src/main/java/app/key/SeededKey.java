/*
 * Combines an integer seed with another cache key, so one inner key yields a distinct key for each
 * seed in equality, hash code and digest alike.
 */
package app.key;

import load.CacheKey;

import util.HashUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SeededKey implements CacheKey {
    public final int seed;
    public final CacheKey innerKey;

    public SeededKey(int i, CacheKey cacheKey) {
        this.seed = i;
        this.innerKey = cacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SeededKey)) {
            return false;
        }
        SeededKey seededKey = (SeededKey) obj;
        // Both the seed and the inner key must match; whether the inner keys match is decided by
        // the inner key's own equals.
        return this.seed == seededKey.seed && this.innerKey.equals(seededKey.innerKey);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Inner key bytes go first, then the seed as four bytes in ByteBuffer's default big-endian
        // order, so seed 1 appends 00 00 00 01.
        this.innerKey.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.seed).array());
    }

    @Override
    public final int hashCode() {
        return HashUtils.combine(this.seed, this.innerKey);
    }
}
