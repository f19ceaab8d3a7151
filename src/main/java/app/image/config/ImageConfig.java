/*
 * Holds image settings as public mutable fields; the nested Builder carries the same fields but
 * starts with non-zero bucket sizes and ratios.
 */
package app.image.config;

import StringDecoder.StringDecoder;

public final class ImageConfig {
    public boolean enabled = false;

    public int timeoutMs = 0;

    public int retryCount = 0;

    public String prefix;

    public int minSize = 0;

    public int maxSize = 0;

    public int smallPoolSize;
    public int mediumPoolSize;

    public int smallBucketSize;
    public int mediumBucketSize;
    public int largeBucketSize;
    public int xlargeBucketSize;

    public float lowMemoryRatio;
    public float trimRatio;
    public float clearRatio;
    public float maxRatio;

    /**
     * Unlike the outer class, whose buckets and ratios start at zero, the Builder seeds them:
     * buckets step 2048, 3072, 4096, 6144 and ratios climb 0.7, 0.75, 0.8, 1.0.
     */
    public static final class Builder {
        public int timeoutMs = 0;

        public int retryCount = 0;

        public String prefix = StringDecoder.decode("");

        public int minSize = 0;

        public int maxSize = 0;

        public int smallPoolSize;
        public int mediumPoolSize;

        public int smallBucketSize = 2048;
        public int mediumBucketSize = 3072;
        public int largeBucketSize = 4096;
        public int xlargeBucketSize = 6144;

        public float lowMemoryRatio = 0.7F;
        public float trimRatio = 0.75F;
        public float clearRatio = 0.8F;
        public float maxRatio = 1.0F;

        public boolean enabled = false;
    }
}
