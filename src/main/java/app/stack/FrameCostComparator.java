package app.stack;

import app.frame.StackFrame;

import java.util.Comparator;

/** Orders stack frames by cost, the most expensive first (TraceCollector's top-stack pick). */
public final class FrameCostComparator implements Comparator<StackFrame> {

    @Override
    public int compare(StackFrame a, StackFrame b) {
        return Integer.compare(b.cost, a.cost);
    }
}
