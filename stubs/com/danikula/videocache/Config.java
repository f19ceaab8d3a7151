// Stand-in for the settings of com.danikula.videocache (AndroidVideoCache), which no registry serves:
// what the local video proxy needs to know. The file names and the disk-usage tracker are the tree's
// own (app.cache.UrlMapper, app.cache.CacheManager). Only the members the callers use.
package com.danikula.videocache;

import app.cache.CacheManager;
import app.cache.UrlMapper;
import java.io.File;
import java.util.Map;

public final class Config {
    /** Folder the fully fetched videos are kept in. */
    public final File cacheRoot;
    /** Gives the file name (under cacheRoot) a source URL is kept under. */
    public final UrlMapper cacheKeyGenerator;
    /** Trims the folder after a file was used. */
    public final CacheManager diskUsage;
    /** Store of the sources' sizes and types; this stand-in keeps none. */
    public final Object sourceStorage;
    /** Extra request headers sent to the source; may be null. */
    public final Map<String, String> headers;

    public Config(File cacheRoot, UrlMapper cacheKeyGenerator, CacheManager diskUsage,
                  Object sourceStorage, Map<String, String> headers) {
        this.cacheRoot = cacheRoot;
        this.cacheKeyGenerator = cacheKeyGenerator;
        this.diskUsage = diskUsage;
        this.sourceStorage = sourceStorage;
        this.headers = headers;
    }
}
