/*
 * Orders segments by lastModified ascending; two segments with the same timestamp compare as
 * equal, so a TreeSet using this keeps only one of them.
 */
package app.downloader.cache;

import java.util.Comparator;

public final class EntryTimestampComparator<T> implements Comparator {
    public static final EntryTimestampComparator INSTANCE = new EntryTimestampComparator<>();

    @Override
    public final int compare(Object first, Object second) {
        Segment a = (Segment) first;
        Segment b = (Segment) second;
        long diff = a.lastModified - b.lastModified;
        return diff == 0L ? 0 : diff < 0L ? -1 : 1;
    }
}
