/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.cache;

/**
 * The folders of the SDK's cache (CacheManager appends the subfolder to its root, which ends with
 * a separator): temporary files and the high-availability library's files. No minimum free space
 * is known for them, so none is required.
 */
public enum CacheType {
    TEMP("temp/"),
    HIGH_AVAILABLE("high_available/");

    private final String subDir;

    CacheType(String subDir) {
        this.subDir = subDir;
    }

    public String getSubDir() {
        return subDir;
    }

    /** Free bytes the folder's partition must have (CacheUtils.hasEnoughSpace). */
    public long getRequiredSpace() {
        return 0L;
    }
}
