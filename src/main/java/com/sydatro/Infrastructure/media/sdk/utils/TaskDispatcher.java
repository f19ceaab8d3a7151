package com.sydatro.Infrastructure.media.sdk.utils;

import app.state.HandlerThread2;

import java.util.LinkedHashSet;

/**
 * The media SDK's task runner: every pipeline posts its work to the one shared worker thread
 * {@link #THREAD}, in order. Each pipeline has its own dispatcher, whose {@link #pending} set holds
 * the tasks it posted that have not finished yet (the poster adds a task before posting it and
 * takes it out again when the thread refuses it; a task takes itself out when it has run).
 */
public final class TaskDispatcher {
    /** The shared worker thread, started when the class is first used. */
    public static final HandlerThread2 THREAD = new HandlerThread2("MediaTaskDispatcher");

    static {
        THREAD.start();
    }

    /** Tasks posted through this dispatcher that have not run to the end yet. */
    public final LinkedHashSet<Runnable> pending = new LinkedHashSet<>();

    /** A unit of work for {@link #THREAD}; the poster sets {@link #dispatcher} before posting it. */
    public abstract static class Task implements Runnable {
        public TaskDispatcher dispatcher;

        /** Takes this task out of its dispatcher's pending set once its work is done. */
        public final void finish() {
            TaskDispatcher dispatcher = this.dispatcher;
            if (dispatcher != null) {
                synchronized (dispatcher.pending) {
                    dispatcher.pending.remove(this);
                }
            }
        }
    }

    /** A task that reports something (an error, a result) to the pipeline's listeners. */
    public abstract static class Action extends Task {
    }
}
