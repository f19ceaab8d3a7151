package app.audiochain;

/**
 * The audio branch's decoder choice (the decoder, then its fallback) as a step of building the
 * transcode graph. MediaPipeline names it only as the stage of a failed link (ConnectionInfo); it
 * declares nothing.
 */
public final class DecoderSelector {
    private DecoderSelector() {
    }
}
