/* Stand-in for the IM SDK's native audio encoder (not served; its native library is not part of this app): only the members the app calls. */
package com.netease.share.media.internal.audio;

/**
 * The native encoder that AudioRecorder2 feeds with PCM frames. Its library is not here, so it
 * never initialises: init answers false (the recorder then releases itself and does not start),
 * and nothing is encoded.
 */
public final class AudioProcessModule {

    private AudioProcessModule() {
    }

    /** Sets the encoder up for this rate and mode; the native encoder is not here. */
    public static boolean init(int sampleRate, byte mode, boolean multiThread) {
        return false;
    }

    /** Encodes size bytes of PCM into out; returns the encoded length (none without the encoder). */
    public static int encode(byte[] pcm, int size, byte[] out) {
        return 0;
    }

    public static void release() {
    }
}
