package app.format;

import android.media.AudioFormat;

/**
 * The format of raw audio samples that flows through the media pipeline: sample format, sample rate
 * and channel count.
 *
 * The pipeline's code reads the sample format as {@link #sampleFormat}, {@link #sampleType},
 * {@link #encoding} or {@link #sampleSize} and the channel count as {@link #channels} or
 * {@link #channelCount}. The constructors, {@link #copy} and {@link #applyFormat} set every name.
 * {@link #encoding} and {@link #sampleSize} always read the current {@link #sampleFormat}, so a
 * reader that assigns {@link #sampleFormat} directly (a WAV header parser) is seen through them too.
 */
public class AudioFormatInfo {

    /** The sample formats; each knows its width in bytes. */
    public enum SampleFormat implements SampleType, Encoding, SampleEncoding, SampleSize {
        PCM_8_BIT(1),
        PCM_16_BIT(2),
        PCM_24_BIT(3),
        PCM_32_BIT(4),
        PCM_FLOAT(4);

        private final int bytes;

        SampleFormat(int bytes) {
            this.bytes = bytes;
        }

        @Override
        public int getBytesPerSample() {
            return bytes;
        }

        @Override
        public int bytesPerSample() {
            return bytes;
        }

        @Override
        public int bytes() {
            return bytes;
        }

        public int getByteWidth() {
            return bytes;
        }

        @Override
        public SampleFormat format() {
            return this;
        }
    }

    /** The sample format under the name some of the pipeline's nodes use. */
    public interface SampleType {
        SampleFormat PCM_8_BIT = SampleFormat.PCM_8_BIT;
        SampleFormat PCM_16_BIT = SampleFormat.PCM_16_BIT;
        SampleFormat PCM_24_BIT = SampleFormat.PCM_24_BIT;
        SampleFormat PCM_32_BIT = SampleFormat.PCM_32_BIT;
        SampleFormat PCM_FLOAT = SampleFormat.PCM_FLOAT;

        int getBytesPerSample();

        int bytesPerSample();
    }

    /** The sample format as the sinks and file sources name it. */
    public interface Encoding {
        SampleFormat PCM_8_BIT = SampleFormat.PCM_8_BIT;
        SampleFormat PCM_16_BIT = SampleFormat.PCM_16_BIT;
        SampleFormat PCM_24_BIT = SampleFormat.PCM_24_BIT;
        SampleFormat PCM_32_BIT = SampleFormat.PCM_32_BIT;
        SampleFormat PCM_FLOAT = SampleFormat.PCM_FLOAT;

        int bytesPerSample();

        /** The sample format this stands for (null when none is set). */
        SampleFormat format();
    }

    /** Another name for the sample formats. */
    public interface SampleEncoding {
        SampleFormat PCM_8_BIT = SampleFormat.PCM_8_BIT;
        SampleFormat PCM_16_BIT = SampleFormat.PCM_16_BIT;
        SampleFormat PCM_24_BIT = SampleFormat.PCM_24_BIT;
        SampleFormat PCM_32_BIT = SampleFormat.PCM_32_BIT;
        SampleFormat PCM_FLOAT = SampleFormat.PCM_FLOAT;
    }

    /** The sample width, as the timing code reads it. */
    public interface SampleSize {
        int bytes();
    }

    /** Reads the owner's current {@link #sampleFormat}. */
    private final class CurrentFormat implements Encoding, SampleSize {
        @Override
        public int bytesPerSample() {
            return sampleFormat.bytesPerSample();
        }

        @Override
        public int bytes() {
            return sampleFormat.bytes();
        }

        @Override
        public SampleFormat format() {
            return sampleFormat;
        }
    }

    public SampleFormat sampleFormat;
    public SampleFormat sampleType;
    public int sampleRate;
    public int channels;
    public int channelCount;
    public final Encoding encoding;
    public final SampleSize sampleSize;

    /** 16-bit stereo at 44.1 kHz until a source or sink fills it in. */
    public AudioFormatInfo() {
        this(SampleFormat.PCM_16_BIT, 44100, 2);
    }

    public AudioFormatInfo(SampleFormat sampleFormat, int sampleRate, int channels) {
        CurrentFormat current = new CurrentFormat();
        this.encoding = current;
        this.sampleSize = current;
        set(sampleFormat, sampleRate, channels);
    }

    private void set(SampleFormat format, int rate, int channelNum) {
        sampleFormat = format;
        sampleType = format;
        sampleRate = rate;
        channels = channelNum;
        channelCount = channelNum;
    }

    /** Copies {@code src} into {@code dst}; a null source leaves {@code dst} as it is. */
    public static void copy(AudioFormatInfo dst, AudioFormatInfo src) {
        if (dst == null || src == null) {
            return;
        }
        dst.set(src.sampleFormat, src.sampleRate, src.channels);
    }

    /** Applies {@code src}'s format to {@code dst} (the same as {@link #copy}). */
    public static void applyFormat(AudioFormatInfo dst, AudioFormatInfo src) {
        copy(dst, src);
    }

    /** The {@link AudioFormat} channel mask for a channel count: mono, stereo, else invalid. */
    public static int toChannelMask(int channels) {
        switch (channels) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            default:
                return AudioFormat.CHANNEL_INVALID;
        }
    }

    /** The {@link AudioFormat} encoding constant for a sample format. */
    public static int toAudioFormatEncoding(Encoding encoding) {
        SampleFormat format = encoding == null ? null : encoding.format();
        if (format == null) {
            return AudioFormat.ENCODING_INVALID;
        }
        switch (format) {
            case PCM_8_BIT:
                return AudioFormat.ENCODING_PCM_8BIT;
            case PCM_16_BIT:
                return AudioFormat.ENCODING_PCM_16BIT;
            case PCM_24_BIT:
                return AudioFormat.ENCODING_PCM_24BIT_PACKED;
            case PCM_32_BIT:
                return AudioFormat.ENCODING_PCM_32BIT;
            case PCM_FLOAT:
                return AudioFormat.ENCODING_PCM_FLOAT;
            default:
                return AudioFormat.ENCODING_INVALID;
        }
    }
}
