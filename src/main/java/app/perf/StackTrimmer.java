/*
 * Two helpers for TraceCollector's frame trimming: a cost cutoff of 5*k per pass, and a hard cut
 * that keeps only the first min(size, 30) list entries.
 */
package app.perf;

import app.core4.Logger;

import java.util.LinkedList;
import java.util.ListIterator;

public final class StackTrimmer {
    public final boolean isBelowThreshold(int k, long frameCost) {
        return (frameCost) < (long) 5 * (long) k;
    }

    public final void trimStack(int size, LinkedList stackList) {
        Logger.INSTANCE.w(TraceCollector.TAG, "8b35268c98a"
                + size + "2c512ba"
                + stackList);
        ListIterator ite = stackList.listIterator(Math.min(size, 30));

        while (ite.hasNext()) {
            ite.next();
            ite.remove();
        }

    }
}
