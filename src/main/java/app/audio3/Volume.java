package app.audio3;

import app.state.FormatInfo;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;

import java.util.Vector;

/**
 * Node MediaPipeline puts in front of the muxer when the source has audio: input i is passed to
 * output i (video on pair 0, audio on pair 1), so both streams reach the muxer through one node.
 */
public final class Volume extends Direction {
    public final Vector<InputPin> inputs = new Vector<>();
    public final Vector<OutputPin> outputs = new Vector<>();

    public Volume(String name) {
        super(name, Direction.Kind.UP_STREAM);
        this.inputs.add((InputPin) this.inputPin);
        this.outputs.add((OutputPin) this.outputPin);
        this.inputs.add(new InputPin(this, 1));
        this.outputs.add(new OutputPin(this, 1));
    }

    @Override
    public final Direction.Input createInputPin() {
        return new InputPin(this, 0);
    }

    @Override
    public final Direction.Output createOutputPin() {
        return new OutputPin(this, 0);
    }

    @Override
    public final Vector<InputPinBase> getInputPins() {
        return new Vector<InputPinBase>(this.inputs);
    }

    @Override
    public final Vector<OutputPinBase> getOutputPins() {
        return new Vector<OutputPinBase>(this.outputs);
    }

    @Override
    public final MediaInfo process(MediaBuffer buffer) {
        return this.outputPin.deliver(buffer);
    }

    public static final class InputPin extends Direction.Input {
        public InputPin(Direction direction, int index) {
            super(direction, index);
        }

        /** Passes the buffer to the output with this input's index. */
        @Override
        public final MediaInfo processSample(MediaBuffer sample) {
            return ((Volume) this.direction).outputs.get(this.index).deliver(sample);
        }
    }

    public static final class OutputPin extends Direction.Output {
        public OutputPin(Direction direction, int index) {
            super(direction, index);
        }

        /** The formats of the input with the same index. */
        @Override
        public final Vector<FormatInfo> getFormats() {
            InputPin input = ((Volume) this.direction).inputs.get(this.pinId);
            if (!input.isConnected() || input.format == null) {
                return null;
            }
            Vector<FormatInfo> formats = new Vector<>(1);
            formats.add(input.format);
            return formats;
        }
    }
}
