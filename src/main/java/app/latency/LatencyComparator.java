/*
 * Orders ProbeResult values by their latency field through LongComparisons.compare; an argument of
 * any other type fails the cast.
 */
package app.latency;

import app.latency.PingTargets.ProbeResult;

import comparisons.LongComparisons;

import java.util.Comparator;

public final class LatencyComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return LongComparisons.compare(((ProbeResult) t).latency, ((ProbeResult) t2).latency);
    }
}
