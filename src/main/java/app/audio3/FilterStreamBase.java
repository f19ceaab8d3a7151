package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Pin;
import app.compat.ErrorKind;
import app.state.PackedResult;
import audio.sync.RingBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A one-in/one-out audio filter node (Direction) that works frame by frame: each buffer reaching
 * the input pin is first kept in {@link #ringBuffer} (the latest input, for a filter that has to
 * start over on it), then handed to {@link #processFrame}. A frame the filter answers with
 * {@link FilterResult#EMPTY} yields no output and is released; a successful frame goes on through
 * the output pin; any other result releases the frame and is passed back.
 */
public abstract class FilterStreamBase extends Direction {

    /** Results of {@link #processFrame} besides the error kinds. */
    public static final class FilterResult extends PackedResult {
        /**
         * The frame was taken in but gave no output yet (a success kind; status 1, numbered here as
         * the tree gives none).
         */
        public static final FilterResult EMPTY = new FilterResult(ErrorKind.SUCCESS, (short) 1);

        public FilterResult(ErrorKind kind, short status) {
            super(kind, status, (short) 0, (short) 0);
        }
    }

    /** The latest input bytes; its storage is made at the first frame, sized to that frame. */
    public final RingBuffer ringBuffer = new RingBuffer();

    public FilterStreamBase(String name, Direction.Kind kind) {
        super(name, kind);
    }

    /** Whether the filter writes its output into the input frame itself. */
    public abstract boolean isInPlace();

    /**
     * Processes one frame; {@code eos} marks the end of the stream. Returns SUCCESS when the frame
     * (its size set by the filter) is to go on, {@link FilterResult#EMPTY} when there is nothing
     * to hand on, or an error.
     */
    public abstract MediaInfo processFrame(MediaBuffer buffer, boolean eos);

    @Override
    public MediaInfo process(MediaBuffer buffer) {
        keepInRing(buffer);
        MediaInfo result = processFrame(buffer, false);
        if (result == FilterResult.EMPTY) {
            buffer.release();
            return ErrorKind.SUCCESS;
        }
        if (!result.isKeyFrame()) {
            buffer.release();
            return result;
        }
        return this.outputPin.deliver(buffer);
    }

    /** Copies the frame's bytes into the ring, dropping the oldest bytes when it is full. */
    private void keepInRing(MediaBuffer buffer) {
        ByteBuffer data = buffer.getBuffer();
        int length = buffer.getSize();
        if (data == null || length <= 0) {
            return;
        }
        RingBuffer ring = this.ringBuffer;
        if (ring.data == null || ring.data.capacity() < length) {
            ring.data = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
            ring.readIndex = 0;
            ring.size = 0;
        }
        int free = ring.data.capacity() - ring.size;
        if (free < length) {
            ring.discard(length - free);
        }
        int offset = buffer.getIndex();
        int written = 0;
        // A write stops at the end of the storage; a second one fills the wrapped rest.
        while (written < length) {
            int count = ring.write(offset + written, data, length - written);
            if (count <= 0) {
                break;
            }
            written += count;
        }
    }

    /** The input pin of a frame filter. */
    public static class BaseInputPin extends Direction.Input {
        public final FilterStreamBase filter;

        public BaseInputPin(FilterStreamBase filter, int index) {
            super(filter, index);
            this.filter = filter;
        }

        /** How many frames the pin's queue holds; none of its own unless a filter says so. */
        public int getQueueDepth() {
            return 0;
        }

        @Override
        public int getBufferCount() {
            return getQueueDepth();
        }

        /**
         * The "connection made" hook a filter overrides to set itself up for the negotiated
         * format; returns whether the connection stands. Nothing calls it yet (BasePin.setConnected
         * calls no hook): a plain no-op here.
         */
        public boolean onConnected(boolean connected, Pin.Owner owner) {
            return connected;
        }

        /**
         * The same "connection made" hook under the name and signature BeautifiedStream's input
         * pin overrides: a plain no-op returning whether the connection stands.
         */
        public boolean onConnect(boolean connected, Pin.Sink sink) {
            return connected;
        }
    }

    /** The output pin of a frame filter. */
    public static class BaseOutputPin extends Direction.Output {
        public BaseOutputPin(FilterStreamBase filter) {
            super(filter, 0);
        }
    }
}
