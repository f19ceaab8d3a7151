/*
 * Wraps a native noise-suppression engine behind an opaque native handle. prepare accepts only
 * 16-bit or float samples, frees any earlier handle, creates a new one and configures it; process
 * then sends buffers to the native routine for the sample type chosen in prepare. A zero handle
 * means unprepared: flush and release do nothing and process returns -1.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import StringDecoder.StringDecoder;

import app.media.Marker;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class NoiseSuppressor implements Marker {
    public static final class Config implements Marker {
        public final int level;

        public Config(int level) {
            this.level = level;
        }
    }

    static {
        // The native library must load before any native method runs; if it cannot be loaded,
        // class initialization throws.
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    private long mHandle;
    private AudioFormatInfo.SampleType mBitPerSample;
    private final Config mConfig;

    public NoiseSuppressor(Config config) {
        this.mConfig = config;
        this.mHandle = 0;
    }

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public int getNoiseSuppressLevel() {
        return mConfig.level;
    }

    public boolean prepare(AudioFormatInfo.SampleType bitsPerSample, int sampleRate, int channel) {
        if (bitsPerSample != AudioFormatInfo.SampleType.PCM_16_BIT && bitsPerSample != AudioFormatInfo.SampleType.PCM_FLOAT) {
            return false;
        }

        // Releasing first keeps a repeated prepare from leaving the old handle alive; if init then
        // returns zero, the object stays unprepared.
        release();
        mHandle = native_init();
        if (mHandle == 0) {
            return false;
        }

        mBitPerSample = bitsPerSample;

        // Bit depth goes in bits, the sample type's byte size times 8.
        return native_prepare(mHandle, sampleRate, 8 * bitsPerSample.bytesPerSample(), channel, bitsPerSample == AudioFormatInfo.SampleType.PCM_FLOAT, mConfig.level);
    }

    public int process(ByteBuffer byteBuffer, int start, int length) {
        if (mHandle == 0) {
            return -1;
        }
        if (mBitPerSample == AudioFormatInfo.SampleType.PCM_16_BIT) {
            return native_processInt16(mHandle, byteBuffer, start, length);
        } else if (mBitPerSample == AudioFormatInfo.SampleType.PCM_FLOAT) {
            return native_processFloat(mHandle, byteBuffer, start, length);
        }
        // unknown format
        return 0;
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        try {
            native_release(mHandle);
        } finally {
            // Clearing in finally resets the handle even if the native release throws, so a later
            // release skips it.
            mHandle = 0;

        }
    }

    private native void native_flush(long handle);

    private native long native_init();

    private native boolean native_prepare(long handle, int sampleRate, int bitsPerSample, int channelNum, boolean isFloat, int level);

    private native int native_processFloat(long handle, ByteBuffer byteBuffer, int start, int length);

    private native int native_processInt16(long handle, ByteBuffer byteBuffer, int start, int length);

    private native void native_release(long handle);

}
