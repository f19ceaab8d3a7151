/*
 * Wraps a native voice-effect processor. The handle is created by a field initialiser when the
 * object is built. init passes the sample format and the effect settings to native code, and
 * process hands over each buffer with its timestamp. flush resets and release frees the native
 * instance. A zero handle, whether from failed creation or after release, turns every call into a
 * failure or a no-op.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import app.media.Marker;

import StringDecoder.StringDecoder;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class AudioBeautifier implements Marker {

    /**
     * Instance field initialisers run only after class initialisation, so the static block has
     * already loaded the library when native_create is called.
     */
    private long mHandle = native_create();

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public boolean init(AudioFormatInfo format,
                        float dryWetRatio,
                        boolean enableEffect,
                        boolean faceBeauty,
                        int[] styleEffectType,
                        int styleIntensity) {
        if (mHandle == 0) {
            return false;
        }
        // equals gives the same result as == for an enum constant. A null sampleType would throw
        // here.
        boolean isFloat = format.sampleType.equals(AudioFormatInfo.SampleType.PCM_FLOAT);
        int bitsPerSample = 8 * format.sampleType.bytesPerSample();
        // No range checks are done here. For example, a dryWetRatio of 1.5 reaches native code
        // unchanged, and the styleEffectType array goes as the same reference.
        return native_init(mHandle,
                format.sampleRate,
                bitsPerSample,
                format.channels,
                isFloat,
                dryWetRatio,
                enableEffect,
                faceBeauty,
                styleEffectType,
                styleIntensity);
    }

    /**
     * Returns the native result; -1 is used for a missing handle.
     */
    public int process(ByteBuffer buffer, long timestamp) {
        if (mHandle == 0) {
            return -1;
        }
        return native_process(mHandle, buffer, timestamp);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block zeroes the handle even if the native release throws, so a second
        // release does nothing.
        try {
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
                                       boolean isFloat,
                                       float dryWetRatio,
                                       boolean enableEffect,
                                       boolean faceBeauty,
                                       int[] styleEffectType,
                                       int styleIntensity);

    private native int native_process(long handle, ByteBuffer byteBuffer, long timestamp);

    private native void native_release(long handle);

}
