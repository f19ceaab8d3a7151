package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;

/**
 * Buffer stage between the PCM stage and the audio encoder in MediaPipeline's audio branch. Keeps
 * the timeout it is given; plain form: buffers go on to the encoder as they arrive.
 */
public final class AudioBufferNode extends AbstractNode {
    public final long timeout;

    public AudioBufferNode(String name, long timeout) {
        super(name, Direction.Kind.UP_STREAM);
        this.timeout = timeout;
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
