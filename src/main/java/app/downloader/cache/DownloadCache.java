/*
 * Holds the process-wide cache state: the config and database, a name-to-SegmentCache map guarded
 * by synchronizing on the map itself, and a shared listener that caps the combined tracked size of
 * all caches. obtainEntry creates caches on first request and attaches that listener, while
 * deleteEntry drops a cache together with its files and database rows. Callers of obtainEntry and
 * awaitAndDelete wait on ready, which CacheScanJob opens after its scan.
 */
package app.downloader.cache;

import StringDecoder.StringDecoder;

import android.os.ConditionVariable;

import app.service3.AppServiceLocator;
import pay.net.MediaUtils;

import com.prirerex.lib.downloader.db.DownloadDatabase;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DownloadCache {
    public static FileSpan config;
    public static DownloadDatabase database;
    public static final HashMap<String, SegmentCache> entries = new HashMap<>();
    public static final CacheListener listener = new CacheListener() {
        // Running total of tracked segment lengths across every cache that carries this listener.
        public long currentSize;

        @Override
        public final void onRemoved(Segment segment) {
            if (SizeLimitedTracker.EntryEligibility.isTracked(segment)) {
                this.currentSize -= segment.length;
            }
        }

        @Override
        public final void onAdded(Segment segment) {
            if (SizeLimitedTracker.EntryEligibility.isTracked(segment)) {
                long total = this.currentSize + segment.length;
                this.currentSize = total;
                // Eviction starts only when the total exceeds config.segmentSize. Example: limit
                // 100, total 90, a 30-byte segment makes 120; if the least recent cache holds 50,
                // removing it leaves 70 and the loop stops.
                if (total > DownloadCache.config.segmentSize) {
                    // over the total limit: drop whole caches, least recently used first
                    List<SegmentCache> sorted;
                    // The map values are sorted into a new list under the lock, so deleteEntry,
                    // which takes the same lock, can be called while iterating.
                    synchronized (DownloadCache.entries) {
                        sorted = CollectionsKt.sortedWith(DownloadCache.entries.values(), EntryRecencyComparator.INSTANCE);
                    }

                    Iterator<SegmentCache> iterator = sorted.iterator();

                    // The do-while removes at least one cache once the limit is exceeded, and
                    // continues while the total is at or above the limit, stopping early if no
                    // caches remain.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        SegmentCache entry = iterator.next();
                        this.currentSize -= entry.sizeLimiter.size;
                        DownloadCache.deleteEntry(entry.name);
                    } while (this.currentSize >= DownloadCache.config.segmentSize);
                }
            }
        }
    };
    public static final ConditionVariable ready = new ConditionVariable(true);

    /**
     * Unlike deleteEntry, this requires config to be set and waits on ready before deleting.
     */
    public static void awaitAndDelete(String name) {
        if (config == null) {
            String message = StringDecoder.decode("Poce! ar!fascMtigaelheanr C niesfg!");
            throw new IllegalStateException(message.toString());
        } else {
            ready.block();
            deleteEntry(name);
        }
    }

    public static void deleteEntry(String name) {
        synchronized (entries) {
            SegmentCache entry = entries.remove(name);
            if (entry != null) {
                // Only files whose names start with the cache name and end with the filter's
                // suffix are deleted.
                File[] files = entry.directory.listFiles(new PrefixFileFilter(entry));
                if (files != null) {
                    for (File file : files) {
                        MediaUtils.deleteFile(AppServiceLocator.getContext(), file);
                    }
                }

                // Row deletion failures are printed and ignored; by then the map entry and the
                // files are already gone.
                try {
                    entry.database.infoDao().deleteItem(entry.name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static SegmentCache obtainEntry(String name) {
        if (config == null) {
            String message = StringDecoder.decode("Poce! ar!fascMtigaelheanr C niesfg!");
            throw new IllegalStateException(message.toString());
        } else {
            ready.block();
            HashMap<String, SegmentCache> map = entries;

            SegmentCache entry;
            synchronized (map) {
                Object value = map.get(name);
                // A missing name creates a cache with the shared directory, maxSize and database,
                // so repeated calls with one name return the same instance.
                if (value == null) {
                    SegmentCache created = new SegmentCache(name, config.directory, config.maxSize, database);
                    value = created;
                    created.addListener(listener);
                    map.put(name, created);
                }

                entry = (SegmentCache) value;
            }

            return entry;
        }
    }
}
