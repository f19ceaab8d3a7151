package app.config7;

import kotlin.Pair;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Comparator for Pair objects by their first element (Long)
 */
public final class PairComparator<T> implements Comparator {
    public PairComparator() {
    }

    /**
     * Both arguments must be Pair instances whose first element is a Long; any other type throws
     * ClassCastException.
     */
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues((Long)((Pair)left).getFirst(), (Long)((Pair)right).getFirst());
    }
}
