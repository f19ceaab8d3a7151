/*
 * Native-handle wrapper for a second gain stage, with the same lifecycle as the first. The
 * constructor creates the handle. init records whether samples are float and derives the bit
 * depth. process sends each buffer to a float or 16-bit native routine based on that flag. flush
 * resets and release frees the native instance. A zero handle turns calls into -1, false or a
 * no-op.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import StringDecoder.StringDecoder;

import app.media.Marker;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class AdaptiveGainController2 implements Marker{

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    public static final class Config implements Marker {
    }

    private Config mConfig;
    private long mHandle;
    /**
     * Set in init. While it stays false, process takes the 16-bit native path.
     */
    private boolean mIsFloat = false;

    public AdaptiveGainController2(Config config) {
        // If native creation fails the handle stays zero, and every method then returns early.
        mHandle = native_create();
    }

    public void flush() {
        if (mHandle == 0L) {
            return;
        }
        native_flush(mHandle);
    }

    public boolean init(AudioFormatInfo format) {
        if (mHandle == 0L) {
            return false;
        }

        mIsFloat = (format.sampleType == AudioFormatInfo.SampleType.PCM_FLOAT);

        // 8 times bytes per sample; for example, a 4-byte sample type gives 32.
        int bits = 8 * format.sampleType.bytesPerSample();

        // initialization is not supported: always throws once a handle exists
        throw new NullPointerException();
    }

    /**
     * The timestamp stays on the Java side; only buffer, length and oladd reach native code. -1
     * means there is no handle.
     */
    public int process(ByteBuffer buffer, int length, int oladd, long timestamp) {
        if (mHandle == 0L) {
            return -1;
        }
        if (mIsFloat) {
            return native_processFloat(mHandle, buffer, length, oladd);
        }
        return native_processInt16(mHandle, buffer, length, oladd);
    }


    public void release() {
        if (mHandle == 0L) {
            return;
        }
        // The finally block zeroes the handle even if the native release throws, so a second
        // release does nothing.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0L;

        }
    }

    public boolean setTargetGain(int targetGain) {
        return false;
    }

    private native long native_create();

    private native void native_flush(long ptr);

    private native boolean native_init(long ptr, int sampleRate, int bps, int channels, boolean isFloat,
                                       boolean enableLimiter,
                                       float volumeCompressThresholdDb,
                                       float volumeCompressRatioAttackSmooth,
                                       float volumeCompressRatioReleaseSmooth,
                                       int maxGain,
                                       float noiseGate,
                                       float bottomDb,
                                       float topDb
    );

    private native int native_processFloat(long ptr, ByteBuffer byteBuffer, int length, int oladd);

    private native int native_processInt16(long ptr, ByteBuffer byteBuffer, int length, int oladd);

    private native void native_release(long ptr);
}
