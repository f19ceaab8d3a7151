/*
 * Supplies ExoPlayer data sources that read through a disk cache. The cache is built once, on the
 * first createDataSource call, and kept in a static field, so every factory instance shares it.
 * Upstream reads go through one DefaultDataSource per factory.
 */
package app.player6;

import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

import app.util.text.TextBuilders;

public final class CacheDataSourceFactory implements DataSource.Factory {
    /**
     * Static, so every factory and every source it creates write to the same cache directory.
     */
    public static volatile SimpleCache sharedCache;
    public final Context context;
    public final DefaultDataSource defaultSource;

    public CacheDataSourceFactory(Application context) {
        this.context = context;
        // Connect and read timeouts are both 60000 ms, and the final true allows redirects that
        // change protocol.
        this.defaultSource = new DefaultDataSource(context, Util.getUserAgent(context, context.getPackageName()), 60000, 60000, true);
    }

    @Override // com.google.android.exoplayer2.upstream.DataSource.Factory
    public final DataSource createDataSource() {
        if (sharedCache == null) {
            File externalCacheDir = this.context.getExternalCacheDir();
            // The directory is the external cache path plus "/videos". 536870912 bytes (512 MiB)
            // is the limit before least-recently-used entries are evicted.
            sharedCache = new SimpleCache(new File(TextBuilders.appendEncodedString(new StringBuilder(), externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null, "/videos")), new LeastRecentlyUsedCacheEvictor(536870912L), new StandaloneDatabaseProvider(this.context));
        }
        // Cached data is read with FileDataSource, and the sink splits cache files into 50 MiB
        // fragments. Flags 3 combine CacheDataSource's block-on-cache and ignore-cache-on-error
        // bits.
        return new CacheDataSource(sharedCache, this.defaultSource, new FileDataSource(), new CacheDataSink(sharedCache, 52428800L), 3, null);
    }
}
