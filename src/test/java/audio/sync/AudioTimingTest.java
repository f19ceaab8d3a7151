package audio.sync;

import static org.junit.Assert.assertEquals;

import app.format.AudioFormatInfo;

import org.junit.Test;

/** Byte count and duration conversions the WAV reader and audio sources time samples with. */
public class AudioTimingTest {

    private static final AudioFormatInfo STEREO_16 = new AudioFormatInfo(AudioFormatInfo.SampleFormat.PCM_16_BIT, 48000, 2);

    /** Bytes become nanoseconds by rate, channels and sample width; nothing to time leaves zero, replacing an old value. */
    @Test
    public void bytesToDuration() {
        Timestamp t = new Timestamp(0L);
        AudioTiming.computeRate(192000, STEREO_16, t);
        assertEquals(1_000_000_000L, t.nanos);
        AudioTiming.computeRate(96000, new AudioFormatInfo(AudioFormatInfo.SampleFormat.PCM_24_BIT, 32000, 1), t);
        assertEquals(1_000_000_000L, t.nanos);

        AudioTiming.computeRate(0, STEREO_16, t);
        assertEquals(0L, t.nanos);
        t.nanos = 7L;
        AudioTiming.computeRate(192000, new AudioFormatInfo(AudioFormatInfo.SampleFormat.PCM_16_BIT, 0, 2), t);
        assertEquals(0L, t.nanos);
    }

    /** A duration becomes a byte position rounded up to whole frames, so a seek never lands inside a frame. */
    @Test
    public void durationToWholeFrames() {
        assertEquals(192000L, AudioTiming.alignToBlock(new Timestamp(1_000_000_000L), STEREO_16));
        // 100 µs at 44.1 kHz is 4.41 frames of 4 bytes: five whole frames
        assertEquals(20L, AudioTiming.alignToBlock(new Timestamp(100_000L), new AudioFormatInfo(AudioFormatInfo.SampleFormat.PCM_16_BIT, 44100, 2)));
        // 10 µs at 48 kHz 24-bit stereo is 2 bytes, part of a frame: one 6-byte frame
        AudioFormatInfo stereo24 = new AudioFormatInfo(AudioFormatInfo.SampleFormat.PCM_24_BIT, 48000, 2);
        assertEquals(6L, AudioTiming.alignToBlock(new Timestamp(10_000L), stereo24));
        assertEquals(0L, AudioTiming.alignToBlock(new Timestamp(999L), STEREO_16));
    }
}
