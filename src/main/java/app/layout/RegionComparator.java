/*
 * Comparator that orders regions by their integer order field, smallest first.
 */
package app.layout;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class RegionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T aObj, T bObj) {
        // Both arguments are cast to Region2, so any other element type throws ClassCastException.
        return ComparisonsKt.compareValues(((Region2) aObj).order, ((Region2) bObj).order);
    }
}
