/*
 * Cache manager with a fixed positive byte ceiling; TrimTask reads it to decide when to stop
 * deleting files.
 */
package app.cache;

import StringDecoder.StringDecoder;

public final class SizeLimitedCacheManager extends CacheManager {
    public final long maxBytes;

    public SizeLimitedCacheManager(long maxBytes) {
        // Zero or a negative value would make every trim delete all files, so it is rejected here.
        if (maxBytes <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode("M  e!mousb  emetxsaizn ureitvisbp"));
        }

        this.maxBytes = maxBytes;
    }
}
