package app.stack;

import app.frame.StackFrame;

import java.util.LinkedList;

/**
 * Helpers of TraceCollector's stack dump: reading the trace buffer's entries and turning the
 * parsed frames into a call tree and back into a list.
 */
public final class StackUtils {

    private StackUtils() {
    }

    /** Whether a trace buffer entry marks a method enter (TraceCore.record sets the top bit). */
    public static boolean isIn(long entry) {
        return (entry & Long.MIN_VALUE) != 0L;
    }

    /**
     * Adds a frame parsed at its method's exit. Frames arrive children first, so each goes to the
     * front of the list, which puts every method before its callees; a frame of the same method at
     * the same depth as the front frame (a repeated call) is merged into it.
     */
    public static void addFrame(LinkedList<StackFrame> frames, StackFrame frame) {
        StackFrame first = frames.peekFirst();
        if (first != null && first.methodId == frame.methodId && first.depth == frame.depth) {
            first.merge(frame.cost);
            return;
        }
        frames.addFirst(frame);
    }

    /** Writes the tree under [root] into [out], each node before its children (the root itself has no frame). */
    public static void flatten(StackNode root, LinkedList<StackFrame> out) {
        for (StackNode child : root.children) {
            if (child.item != null) {
                out.add(child.item);
            }
            flatten(child, out);
        }
    }

    /** A node of the call tree: its frame (none for the root), its parent and its children. */
    public static final class StackNode {
        public final StackFrame item;
        public StackNode parent;
        public final LinkedList<StackNode> children = new LinkedList<>();

        public StackNode(StackFrame item, StackNode parent) {
            this.item = item;
            this.parent = parent;
        }
    }
}
