package app.codec.decoder;

import java.nio.ByteBuffer;

import audio.sync.Timestamp;

/**
 * The decoder's host: it is handed each decoded output and says what becomes of that buffer.
 * FrameResult's constants are numbered in the order the callers first name them (no server reads
 * them).
 */
public interface FrameConsumer {

    /**
     * Called for each decoded output buffer with its offset, size, codec flags and time.
     */
    FrameResult onFrame(ByteBuffer buffer, int offset, int size, int flags, Timestamp timestamp);

    /**
     * Renders the frame the decoder held back (RETAIN) at its time: the decoder's RenderTask calls
     * it; true when the frame went downstream.
     */
    boolean queueTimestamp(Timestamp time);

    /**
     * DROP: release the buffer without rendering. RETAIN: the decoder holds it and renders it at
     * its time later. RENDER: render it at once.
     */
    enum FrameResult {
        DROP,
        RETAIN,
        RENDER
    }

    /**
     * One input frame as the decoder queues it: whether it carries data, the key (end) flag, its
     * size and its time.
     */
    final class FrameState {
        public boolean valid;
        public boolean keyFrame;
        public int size;
        public final Timestamp timestamp = new Timestamp(0L);
    }
}
