/*
 * Defines a node base whose final process method runs a subclass's processBuffer on each buffer
 * and then decides whether the buffer is released, left as it is, or handed to the output pin. The
 * ResultCode constants let a subclass steer that choice. The nested pin classes give subclasses
 * bases for their own pins.
 */
package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.state.PackedResult;

public abstract class AbstractNode extends Direction {
    @Override
    public final MediaInfo process(MediaBuffer buffer) {
        MediaInfo result = processBuffer(buffer);
        if (!result.isKeyFrame()) {
            buffer.release();
            return result;
        }
        // HOLD is compared by reference, so only this exact constant returns without releasing or
        // delivering the buffer.
        if (result == ResultCode.HOLD) {
            return result;
        }
        // A result other than FORWARD on a non-empty buffer hands the buffer to the output pin and
        // returns what the pin reports. FORWARD, or an empty buffer, falls through to release.
        if (result != ResultCode.FORWARD && buffer.getSize() != 0) {
            return outputPin.deliver(buffer);
        }
        buffer.release();
        return result;
    }

    public abstract MediaInfo processBuffer(MediaBuffer buffer);

    public AbstractNode(String name, Kind kind) {
        super(name, kind);
    }

    public static final class ResultCode extends PackedResult {
        /**
         * Both codes carry SUCCESS and the type code registered for AbstractNode's name. Only the
         * action, 1 or 2, tells them apart.
         */
        public static final ResultCode FORWARD = new ResultCode(ErrorKind.SUCCESS, (short) 1);
        public static final ResultCode HOLD = new ResultCode(ErrorKind.SUCCESS, (short) 2);

        public ResultCode(ErrorKind i, short action) {
            super(i.getCode(), TypeRegistry.INSTANCE.getTypeCode(AbstractNode.class.getName()), action, (short) 0);
        }
    }

    public static class InputPin extends Direction.Input {
        public InputPin(Direction direction, int index) {
            super(direction, index);
        }
    }

    public static class OutputPin extends Direction.Output {
        public OutputPin(Direction direction, int index) {
            super(direction, index);
        }
    }
}
