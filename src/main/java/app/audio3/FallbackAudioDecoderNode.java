package app.audio3;

/**
 * Second-choice audio decoder stage MediaPipeline connects when AudioDecoderNode does not
 * connect to the source: the same plain stage (buffers go on to the trim filter unchanged).
 */
public final class FallbackAudioDecoderNode extends AudioDecoderNode {

    public FallbackAudioDecoderNode(String name) {
        super(name);
    }
}
