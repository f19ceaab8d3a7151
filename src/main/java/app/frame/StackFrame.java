package app.frame;

/**
 * One method of a traced stack (TraceCollector's slow-message dump): its method id, its cost in
 * milliseconds, its depth in the call tree, and how many consecutive calls were merged into it.
 */
public final class StackFrame {
    public final int methodId;
    public int cost;
    public final int depth;
    public int count = 1;

    public StackFrame(int methodId, int cost, int depth) {
        this.methodId = methodId;
        this.cost = cost;
        this.depth = depth;
    }

    /** Adds one more call of the same method at the same depth. */
    public void merge(int cost) {
        this.count++;
        this.cost += cost;
    }

    /** The frame as the report's stack line: depth, method id, count and cost, comma-separated. */
    @Override
    public String toString() {
        return depth + "," + methodId + "," + count + "," + cost;
    }
}
