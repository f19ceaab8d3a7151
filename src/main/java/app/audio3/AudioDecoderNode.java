package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;

/**
 * Audio decoder stage of MediaPipeline's audio branch (source -> decoder -> trim). Plain form: the
 * buffers the source delivers go on to the trim filter unchanged; MediaPipeline retries with
 * FallbackAudioDecoderNode when connecting this one fails.
 */
public class AudioDecoderNode extends AbstractNode {

    public AudioDecoderNode(String name) {
        super(name, Direction.Kind.UP_STREAM);
    }

    @Override
    public final Direction.Input createInputPin() {
        return new AbstractNode.InputPin(this, 0);
    }

    @Override
    public final Direction.Output createOutputPin() {
        return new AbstractNode.OutputPin(this, 0);
    }

    @Override
    public final MediaInfo processBuffer(MediaBuffer buffer) {
        return ErrorKind.SUCCESS;
    }
}
