/*
 * Native equalizer wrapper, created eagerly in the constructor. init sets sample rate, bit depth,
 * channel count and the float flag. setParameters supplies frequency and gain arrays of equal
 * length, and getFrequencies reads the band frequencies back from native code. process passes a
 * buffer and timestamp to native code. flush resets and release frees the native instance. On a
 * zero handle, calls return -1, false, an empty array or nothing.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import app.media.Marker;

import StringDecoder.StringDecoder;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class AudioEqualizer implements Marker {

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    private long mHandle;

    public AudioEqualizer() {
        mHandle = native_create();
    }

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public float[] getFrequencies() {
        if (mHandle == 0) {
            // Returns an empty array rather than null, so callers can iterate without a null
            // check.
            return new float[0];
        }
        return native_getFrequencies(mHandle);
    }

    public boolean init(AudioFormatInfo format) {
        if (mHandle == 0) {
            return false;
        }
        // PCM_FLOAT sets the flag, and bit depth is 8 times bytes per sample.
        boolean isFloat = (format.sampleType == AudioFormatInfo.SampleType.PCM_FLOAT);
        return native_init(mHandle,
                format.sampleRate,
                8 * format.sampleType.bytesPerSample(),
                format.channels,
                isFloat);
    }

    public int process(ByteBuffer buffer, long timestamp) {
        if (mHandle == 0) {
            return -1;
        }
        return native_processFloat(mHandle, buffer, timestamp);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block zeroes the handle even if the native release throws, so a second
        // release is a no-op.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;

        }
    }

    /**
     * freqs[i] is paired with gains[i]. Three frequencies with two gains returns false without
     * reaching native code, and a null array throws on length.
     */
    public boolean setParameters(int[] freqs, int[] gains) {
        if (mHandle == 0) {
            return false;
        }
        if (freqs.length != gains.length) {
            return false;
        }
        // The native boolean is discarded, so true only means the arrays were handed over.
        native_setParameters(mHandle, freqs, gains);
        return true;
    }

    private native long native_create();

    private native void native_flush(long handle);

    private native float[] native_getFrequencies(long handle);

    private native boolean native_init(long handle,
                                       int sampleRate,
                                       int bitsPerSample,
                                       int channelNum,
                                       boolean isFloat);

    private native int native_processFloat(long handle, ByteBuffer byteBuffer, long timestamp);

    private native void native_release(long handle);

    private native boolean native_setParameters(long handle, int[] freqs, int[] gains);
}
