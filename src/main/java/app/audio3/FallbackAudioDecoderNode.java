package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;

/**
 * Second-choice audio decoder stage MediaPipeline connects when AudioDecoderNode does not
 * connect to the source. Plain form: buffers go on to the trim filter unchanged.
 */
public final class FallbackAudioDecoderNode extends AbstractNode {

    public FallbackAudioDecoderNode(String name) {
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
