/*
 * Orders caches by how recently their newest tracked segment was modified, oldest first, so
 * sorting with it puts eviction candidates at the front.
 */
package app.downloader.cache;

import java.util.Comparator;
import java.util.TreeSet;

public final class EntryRecencyComparator<T> implements Comparator {
    public static final EntryRecencyComparator INSTANCE = new EntryRecencyComparator<>();

    @Override
    public final int compare(Object first, Object second) {
        SegmentCache a = (SegmentCache) first;
        SegmentCache b = (SegmentCache) second;
        TreeSet<Segment> aEntries = a.sizeLimiter.entries;
        int order = 1;
        // A cache with no tracked segments counts as time 0 and sorts before any cache that has
        // some.
        long aLatest = !aEntries.isEmpty() ? aEntries.last().lastModified : 0L;
        TreeSet<Segment> bEntries = b.sizeLimiter.entries;
        long diff = aLatest - (!bEntries.isEmpty() ? bEntries.last().lastModified : 0L);
        if (diff == 0L) {
            order = 0;
        } else if (diff < 0L) {
            order = -1;
        }
        return order;
    }
}
