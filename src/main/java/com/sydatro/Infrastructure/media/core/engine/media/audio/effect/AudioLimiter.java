/*
 * Native limiter wrapper. The constructor creates the handle, init passes the sample format, and
 * process hands over each buffer with its timestamp. flush resets and release frees the native
 * instance. A zero handle makes calls return -1 or false, or do nothing.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import app.media.Marker;

import StringDecoder.StringDecoder;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class AudioLimiter implements Marker {
    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    private long mHandle;

    public AudioLimiter() {
        // If creation fails the handle stays zero, and init and process then fail.
        mHandle = native_create();
    }

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public boolean init(AudioFormatInfo format) {
        if (mHandle == 0) {
            return false;
        }
        // The float flag comes from PCM_FLOAT, and bit depth is 8 times bytes per sample; for
        // example, 2 bytes gives 16.
        boolean isFloat = format.sampleType.equals(AudioFormatInfo.SampleType.PCM_FLOAT);
        return native_init(mHandle,
                format.sampleRate,
                8 * format.sampleType.bytesPerSample(),
                format.channels,
                isFloat);
    }

    /**
     * Returns the native result; -1 is used for a missing handle.
     */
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
        try {
            // The finally block zeroes the handle even if the native release throws, so repeated
            // release calls are harmless.
            native_release(mHandle);
        } finally {
            mHandle = 0;

        }
    }

    private native long native_create();

    private native void native_flush(long handle);

    private native boolean native_init(long handle,
                                       int sampleRate,
                                       int bitsPerSample,
                                       int channelNum,
                                       boolean isFloat);

    private native int native_processFloat(long handle, ByteBuffer byteBuffer, long timestamp);

    private native void native_release(long handle);
}
