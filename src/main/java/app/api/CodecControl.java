package app.api;

import app.state.FormatInfo;

public interface CodecControl {
    /**
     * configure, seek and selectTrack report success as a boolean rather than throwing.
     */
    boolean configure(FormatInfo configuration);

    void start();

    void flush();

    void pause();

    void release();

    boolean seek(int target);

    boolean isRunning();

    boolean selectTrack(int index);

    int getOutputCount();

    int dequeueIndex();

    MediaBuffer get();

    /** Lets the pool hand out buffers again: a node's output pins are activated when it starts. */
    default void activate() {
        start();
    }

    /**
     * Called when the node stops: the pool is flushed rather than stopped, as a source's stop
     * flushes its output allocators.
     */
    default void deactivate() {
        flush();
    }
}
