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
}
