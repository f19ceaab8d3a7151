/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.util.task;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A task of PriorityExecutor's queue with its priority: a higher priority runs first, and tasks of
 * the same priority run in the order they were submitted.
 */
public class PriorityRunnable implements Runnable {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final Runnable task;

    private final int priority;

    private final long sequence = SEQUENCE.getAndIncrement();

    public PriorityRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }
    }

    /** Queue order: negative when [lhs] runs before [rhs]. */
    public static int compare(PriorityRunnable lhs, PriorityRunnable rhs) {
        if (lhs.priority != rhs.priority) {
            return Integer.compare(rhs.priority, lhs.priority);
        }
        return Long.compare(lhs.sequence, rhs.sequence);
    }
}
