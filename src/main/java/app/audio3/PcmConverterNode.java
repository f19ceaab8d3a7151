package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;
import app.format.AudioFormatInfo;

/**
 * PCM format stage MediaPipeline puts after the trim filter when none of the trim pin's formats
 * has the wanted encoding. Keeps the target encoding; plain form: buffers go on unchanged.
 */
public final class PcmConverterNode extends AbstractNode {
    public final AudioFormatInfo.Encoding encoding;

    public PcmConverterNode(String name, AudioFormatInfo.Encoding encoding) {
        super(name, Direction.Kind.UP_STREAM);
        this.encoding = encoding;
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
