/*
 * Per-cache size bookkeeping: as a listener it keeps tracked segments in a TreeSet sorted by
 * lastModified and sums their lengths. After an add it asks the owning cache to remove the oldest
 * segment, repeating while the sum exceeds maxSize and the set is not empty.
 */
package app.downloader.cache;

import java.util.Comparator;
import java.util.TreeSet;

public final class SizeLimitedTracker implements CacheListener {
    public final SegmentCache owner;
    public final TreeSet<Segment> entries;
    /**
     * Sum of the lengths of segments in entries; only tracked segments change it.
     */
    public long size;
    public final long maxSize;

    public SizeLimitedTracker(SegmentCache owner, long maxSize) {
        this.owner = owner;
        this.maxSize = maxSize;
        Comparator comparator = EntryTimestampComparator.INSTANCE;
        this.entries = new TreeSet<Segment>(comparator);
    }

    @Override
    public final void onRemoved(Segment segment) {
        if (SizeLimitedTracker.EntryEligibility.isTracked(segment)) {
            this.entries.remove(segment);
            this.size -= segment.length;
        }
    }

    @Override
    public final void onAdded(Segment segment) {
        if (SizeLimitedTracker.EntryEligibility.isTracked(segment)) {
            this.entries.add(segment);
            this.size += segment.length;

            // evicts the oldest segments until the cache fits again
            while (this.size > this.maxSize && !this.entries.isEmpty()) {
                this.owner.removeSegment(this.entries.first());
            }
        }
    }

    public static final class EntryEligibility {
        /**
         * Only kind 1 segments that have a file count toward sizes and eviction.
         */
        public static boolean isTracked(Segment segment) {
            return segment.kind == 1 && segment.file != null;
        }
    }
}
