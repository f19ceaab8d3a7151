/*
 * Defers one loader.mq call. The constructor captures the stream, cache key, callback, cache flag
 * and file name, and run passes them to mq unchanged and in that order.
 */
package app.svga;

import com.opensource.svgaplayer.fI;

import java.io.FileInputStream;
import java.io.InputStream;

public final class StreamLoadTask implements Runnable {
    public final String cacheKey;
    public final fI.eu callback;
    public final String fileName;

    public final fI loader;
    public final boolean useCache;
    public final InputStream stream;

    /**
     * Only a FileInputStream is accepted here, but it is stored as InputStream, the type that mq
     * also receives from AssetLoadTask.
     */
    public StreamLoadTask(fI loader, FileInputStream stream, String cacheKey, fI.eu callback, boolean useCache, String fileName) {
        this.loader = loader;
        this.stream = stream;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.useCache = useCache;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        this.loader.mq(this.stream, this.cacheKey, this.callback, this.useCache, this.fileName);
    }
}
