/*
 * Checks that AudioFormatInfo's several names for one format stay in step: sampleFormat,
 * sampleSize, encoding and sampleType reflect the same setting, as do channelCount and channels.
 * It also checks that the static converters turn these values into android.media.AudioFormat
 * constants.
 */
package app.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.media.AudioFormat;

import org.junit.Test;

public class AudioFormatInfoTest {

    /** A header parser sets sampleFormat directly; the encoding and sample size read it. */
    @Test
    public void directFormatWriteSeenThroughAliases() {
        AudioFormatInfo info = new AudioFormatInfo();
        // PCM_24_BIT must read as 3 bytes per sample and convert to the packed 24-bit encoding,
        // not a padded 32-bit one.
        info.sampleFormat = AudioFormatInfo.SampleFormat.PCM_24_BIT;
        assertEquals(3, info.sampleSize.bytes());
        assertEquals(3, info.encoding.bytesPerSample());
        assertEquals(AudioFormat.ENCODING_PCM_24BIT_PACKED, AudioFormatInfo.toAudioFormatEncoding(info.encoding));
    }

    /** copy carries format, rate and channel count under every name. */
    @Test
    public void copySetsEveryName() {
        // The arguments are the encoding, a sample rate of 48000 and one channel.
        AudioFormatInfo src = new AudioFormatInfo(AudioFormatInfo.Encoding.PCM_FLOAT, 48000, 1);
        AudioFormatInfo dst = new AudioFormatInfo();
        // The destination is passed first and the source second.
        AudioFormatInfo.copy(dst, src);
        assertSame(AudioFormatInfo.SampleType.PCM_FLOAT, dst.sampleType);
        assertEquals(48000, dst.sampleRate);
        assertEquals(1, dst.channelCount);
        assertEquals(AudioFormat.CHANNEL_OUT_MONO, AudioFormatInfo.toChannelMask(dst.channels));
        assertEquals(AudioFormat.ENCODING_PCM_FLOAT, AudioFormatInfo.toAudioFormatEncoding(dst.encoding));
    }
}
