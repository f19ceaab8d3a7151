package audio.sync;

import app.media.Marker;
import app.format.AudioFormatInfo;

public final class AudioTiming
implements Marker {
    // Converts a byte count into its playback duration in nanoseconds
    public static void computeRate(long byteCount, AudioFormatInfo audioFormatInfo, Timestamp timestamp) {
        timestamp.nanos = 0L;
        if (byteCount <= 0L) {
            return;
        }
        if (audioFormatInfo.sampleRate == 0) return;
        if (audioFormatInfo.channels == 0) return;
        // For example, 48000 Hz, 2 channels and 2-byte samples give 192000 bytes per second, so
        // 192000 bytes become 1000000000 ns. byteCount times 10^9 overflows above about 9.2e9
        // bytes.
        timestamp.nanos = byteCount * 1000000000L / ((long)audioFormatInfo.sampleRate * audioFormatInfo.channels * audioFormatInfo.sampleSize.bytes());
    }

    // Converts a duration into a byte count, rounded up to whole frames
    public static long alignToBlock(Timestamp timestamp, AudioFormatInfo audioFormatInfo) {
        long frameSize = (long)audioFormatInfo.sampleSize.bytes() * (long)audioFormatInfo.channels;
        // For example, 1000 µs at 48000 Hz with 4-byte frames gives 192 bytes, already whole
        // frames. Sub-microsecond nanos are truncated first.
        return (timestamp.toMicros() * frameSize * (long)audioFormatInfo.sampleRate / 1000000L + frameSize - 1L) / frameSize * frameSize;
    }
}
