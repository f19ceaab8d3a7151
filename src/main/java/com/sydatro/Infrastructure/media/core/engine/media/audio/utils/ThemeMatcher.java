package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;

import app.format.AudioFormatInfo;

/**
 * Follows how loud the processed audio is, block by block, and (when a reference stream is given
 * with {@link #setReferenceAudioFormat}) how far the input lags behind the reference: the level
 * envelopes of both are kept for the last few seconds and {@link #getDelayPeriod} answers the lag,
 * in milliseconds, at which they agree best. {@link Params} holds the thresholds the nodes read
 * from the remote config; a block counts as "present" when its level lies between the mean bounds.
 */
public final class ThemeMatcher {
    /** Level blocks are this long. */
    private static final int BLOCK_MS = 10;
    /** How many blocks of each envelope are kept (4 s). */
    private static final int HISTORY = 400;

    /** Thresholds from the remote config (levels are RMS in 0..1). */
    public static final class Params {
        public float stdThreshold;
        public float meanHighThreshold;
        public float meanLowThreshold;
        public float mediumHighThreshold;
        public float mediumLowThreshold;
        public float existThreshold;
    }

    private AudioFormatInfo format;
    private AudioFormatInfo referenceFormat;
    private Params params;
    private final ArrayDeque<Float> inputLevels = new ArrayDeque<>();
    private final ArrayDeque<Float> referenceLevels = new ArrayDeque<>();
    /** Blocks whose level lay between the mean bounds. */
    public int presentBlocks;

    public synchronized boolean setReferenceAudioFormat(AudioFormatInfo format) {
        if (format == null || format.sampleRate <= 0) {
            return false;
        }
        referenceFormat = format;
        return true;
    }

    public synchronized boolean init(AudioFormatInfo format, Params params) {
        if (format == null || format.sampleRate <= 0 || params == null) {
            return false;
        }
        this.format = format;
        this.params = params;
        flush();
        return true;
    }

    /** Input only. */
    public void process(ByteBuffer input) {
        process(null, input);
    }

    /** Reference and/or input; either may be null. The buffers' positions are left as they were. */
    public synchronized void process(ByteBuffer reference, ByteBuffer input) {
        if (reference != null && referenceFormat != null) {
            addLevels(reference, referenceFormat, referenceLevels);
        }
        if (input != null && format != null) {
            int added = Math.min(addLevels(input, format, inputLevels), inputLevels.size());
            if (params != null) {
                java.util.Iterator<Float> newest = inputLevels.descendingIterator();
                for (int i = 0; i < added; i++) {
                    float level = newest.next();
                    if (level >= params.meanLowThreshold && level <= params.meanHighThreshold) {
                        presentBlocks++;
                    }
                }
            }
        }
    }

    /** The lag of the input behind the reference in ms; 0 without a reference or enough audio. */
    public synchronized int getDelayPeriod() {
        int n = Math.min(inputLevels.size(), referenceLevels.size());
        if (n < 2) {
            return 0;
        }
        Float[] in = inputLevels.toArray(new Float[0]);
        Float[] ref = referenceLevels.toArray(new Float[0]);
        int inStart = in.length - n;
        int refStart = ref.length - n;
        int bestLag = 0;
        double best = -Double.MAX_VALUE;
        for (int lag = 0; lag < n / 2; lag++) {
            double sum = 0;
            for (int i = lag; i < n; i++) {
                sum += in[inStart + i] * ref[refStart + i - lag];
            }
            sum /= (n - lag);
            if (sum > best) {
                best = sum;
                bestLag = lag;
            }
        }
        return bestLag * BLOCK_MS;
    }

    public synchronized void flush() {
        inputLevels.clear();
        referenceLevels.clear();
        presentBlocks = 0;
    }

    public synchronized void release() {
        flush();
        format = null;
        referenceFormat = null;
        params = null;
    }

    private static int addLevels(ByteBuffer buffer, AudioFormatInfo fmt, ArrayDeque<Float> levels) {
        int width = fmt.sampleFormat != null ? fmt.sampleFormat.bytesPerSample() : 2;
        if (width <= 0) {
            width = 2;
        }
        int channels = Math.max(fmt.channelCount, 1);
        int samplesPerBlock = Math.max(fmt.sampleRate * BLOCK_MS / 1000 * channels, 1);
        ByteBuffer b = buffer.duplicate().order(ByteOrder.nativeOrder());
        double sum = 0;
        int count = 0;
        int added = 0;
        while (b.remaining() >= width) {
            double v;
            if (width == 4) {
                v = b.getFloat();
            } else if (width == 2) {
                v = b.getShort() / 32768.0;
            } else {
                v = ((b.get() & 0xFF) - 128) / 128.0;
                for (int k = 1; k < width && b.hasRemaining(); k++) {
                    b.get();
                }
            }
            sum += v * v;
            if (++count == samplesPerBlock) {
                push(levels, (float) Math.sqrt(sum / count));
                added++;
                sum = 0;
                count = 0;
            }
        }
        if (count > 0) {
            push(levels, (float) Math.sqrt(sum / count));
            added++;
        }
        return added;
    }

    private static void push(ArrayDeque<Float> levels, float level) {
        levels.addLast(level);
        if (levels.size() > HISTORY) {
            levels.removeFirst();
        }
    }
}
