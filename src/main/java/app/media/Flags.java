package app.media;

import buffer.BufferInfo;

/**
 * Turns a codec buffer's flags (MediaCodec.BufferInfo.flags) into the output flags a pipeline
 * buffer carries (buffer.BufferInfo, what MediaBuffer.setOutput takes). The tree's BufferInfo
 * declares no flag but NONE and nothing reads a codec bit back from a buffer's output flags, so
 * every codec flag maps to NONE; the encoder passes the end-of-stream bit on separately.
 */
public final class Flags {

    private Flags() {
    }

    public static BufferInfo fromFlags(int flags) {
        return BufferInfo.NONE;
    }
}
