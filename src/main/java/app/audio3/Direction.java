package app.audio3;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;
import app.state.FormatInfo;
import filter.pin.SinkPin;

import java.util.Vector;

/**
 * A node with one input pin and one output pin, on top of MultiPinNode. Every buffer that reaches
 * the input pin goes to {@link #process}; the node hands a buffer on with
 * {@code outputPin.deliver}. The subclass makes both pins once, in the constructor, through
 * {@link #createInputPin} and {@link #createOutputPin}.
 *
 * <p>An UP_STREAM node passes on the format it receives: its output pin offers the input pin's
 * negotiated format and accepts what the input pin accepts. Any other kind offers no format of its
 * own, so a connection takes the receiver's formats.
 */
public abstract class Direction extends MultiPinNode {
    /** Where the node sits in the graph. */
    public enum Kind {
        UP_STREAM,
        DOWN_STREAM
    }

    public final Kind kind;
    public final Input inputPin;
    public final Output outputPin;

    public Direction(String name, Kind kind) {
        super(name);
        this.kind = kind;
        this.inputPin = createInputPin();
        this.outputPin = createOutputPin();
    }

    public abstract Input createInputPin();

    public abstract Output createOutputPin();

    /** Handles one buffer that arrived at the input pin. */
    public abstract MediaInfo process(MediaBuffer buffer);

    @Override
    public Vector<InputPinBase> getInputPins() {
        Vector<InputPinBase> pins = new Vector<>(1);
        pins.add(this.inputPin);
        return pins;
    }

    @Override
    public Vector<OutputPinBase> getOutputPins() {
        Vector<OutputPinBase> pins = new Vector<>(1);
        pins.add(this.outputPin);
        return pins;
    }

    /** The input pin: accepts any format unless {@link #negotiateFormat} says otherwise. */
    public static class Input extends InputPinBase {
        public final Direction direction;

        public Input(Direction direction, int index) {
            super(direction, index);
            this.direction = direction;
        }

        /** The format check a subclass narrows; every format is accepted here. */
        public ConnectionResult2 negotiateFormat(FormatInfo format) {
            return ConnectionResult2.CONNECTED_SUCCESS;
        }

        @Override
        public ConnectionResult2 checkMediaType(FormatInfo mediaType) {
            return negotiateFormat(mediaType);
        }

        @Override
        public int getAlignment() {
            return 1;
        }

        @Override
        public int getBufferCount() {
            return 0;
        }

        @Override
        public MediaInfo processSample(MediaBuffer sample) {
            return this.direction.process(sample);
        }
    }

    /** The output pin: {@link #deliver} hands a buffer to the connected input pin. */
    public static class Output extends OutputPinBase {
        public final Direction direction;

        public Output(Direction direction, int index) {
            super(direction, index);
            this.direction = direction;
        }

        @Override
        public Vector<FormatInfo> getFormats() {
            Direction.Input input = this.direction.inputPin;
            if (this.direction.kind != Kind.UP_STREAM || input == null || !input.isConnected() || input.format == null) {
                return null;
            }
            Vector<FormatInfo> formats = new Vector<>(1);
            formats.add(input.format);
            return formats;
        }

        @Override
        public ConnectionResult2 checkMediaType(FormatInfo mediaType) {
            Direction.Input input = this.direction.inputPin;
            if (this.direction.kind != Kind.UP_STREAM) {
                return ConnectionResult2.CONNECTED_SUCCESS;
            }
            if (input == null || !input.isConnected()) {
                return ConnectionResult2.CONNECTED_FAILED;
            }
            return input.checkMediaType(mediaType);
        }

        @Override
        public int getAlignment() {
            Direction.Input input = this.direction.inputPin;
            return input != null ? input.getAlignment() : 1;
        }

        @Override
        public int getBufferCountFor(FormatInfo mediaType) {
            Direction.Input input = this.direction.inputPin;
            return input != null ? input.getBufferCount() : 0;
        }

        /**
         * Hands the buffer to the connected pin. Without one the buffer is released and the node's
         * state is reported wrong.
         */
        public MediaInfo deliver(MediaBuffer buffer) {
            if (this.connectedPin instanceof SinkPin) {
                return ((SinkPin) this.connectedPin).deliverSample(buffer);
            }
            buffer.release();
            return ErrorKind.STATE_ERROR;
        }
    }
}
