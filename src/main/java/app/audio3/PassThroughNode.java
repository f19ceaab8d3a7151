/*
 * Stamps each buffer with a running presentation time and passes it on through
 * AbstractNode.process. The clock starts at zero. Each buffer is given the current clock, and the
 * clock then advances by that buffer's duration. reset puts the clock back to zero.
 */
package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;
import audio.sync.Timestamp;

public final class PassThroughNode extends AbstractNode {
    /**
     * The running presentation time, shared by processBuffer and reset.
     */
    public final Timestamp clock;

    public PassThroughNode(String str) {
        super(str, Direction.Kind.UP_STREAM);
        this.clock = new Timestamp(0L);
    }

    @Override
    public final MediaInfo reset() {
        // Zeroing nanos restarts the clock while keeping the same Timestamp instance in the field.
        this.clock.nanos = 0L;
        return ErrorKind.SUCCESS;
    }

    @Override
    public final Direction.Input createInputPin() {
        return new InputPin(this, 0);
    }

    @Override
    public final Direction.Output createOutputPin() {
        return new OutputPin(this, 0);
    }

    public final static class InputPin extends AbstractNode.InputPin {
        public InputPin(Direction direction, int index) {
            super(direction, index);
        }
    }

    public final static class OutputPin extends AbstractNode.OutputPin {
        public OutputPin(Direction direction, int index) {
            super(direction, index);
        }
    }

    @Override
    public final MediaInfo processBuffer(MediaBuffer buffer) {
        Timestamp timestamp = this.clock;
        buffer.setPresentationTime(timestamp);
        // The clock is advanced only after it has been set on the buffer, so each buffer is
        // stamped with the time before its own duration is added.
        timestamp.add(buffer.getDuration());
        return ErrorKind.SUCCESS;
    }
}
