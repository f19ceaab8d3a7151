package app.cachestore;

import com.danikula.videocache.ProxyCacheException;

/**
 * A cache the video proxy reads from and appends to (see app.cache.CacheFileSource): its size so
 * far, reads at an offset, appends, and finish() once the whole file is there.
 */
public interface CacheStore {
    long available() throws ProxyCacheException;

    int read(byte[] buffer, long offset) throws ProxyCacheException;

    void write(int length, byte[] buffer) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    void finish() throws ProxyCacheException;

    boolean isCompleted();
}
