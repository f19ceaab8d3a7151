/*
 * Compares two File objects by their lastModified times using LongComparisons.compare; any other
 * argument type throws ClassCastException.
 */
package app.crash3;

import comparisons.LongComparisons;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return LongComparisons.compare(((File) a).lastModified(), ((File) b).lastModified());
    }
}
