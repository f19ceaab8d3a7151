/*
 * Callback pair reporting each segment added to or removed from a cache.
 */
package app.downloader.cache;

public interface CacheListener {
    void onAdded(Segment segment);

    void onRemoved(Segment segment);
}
