package app.audiochain;

/**
 * The audio branch's PCM conversion step (a converter only when the trimmed audio is not already
 * 16-bit PCM) as a step of building the transcode graph. MediaPipeline names it only as the stage
 * of a failed step (ConnectionInfo); it declares nothing.
 */
public final class PcmFormatAdapter {
    private PcmFormatAdapter() {
    }
}
