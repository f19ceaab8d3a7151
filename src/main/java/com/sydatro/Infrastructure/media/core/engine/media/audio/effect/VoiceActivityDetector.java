/*
 * Wraps a native voice-activity analyser behind a handle that is 0 while no native instance
 * exists. prepare creates and configures it from the sample rate and channel count, analyse passes
 * a buffer and byte count through and returns the native score, and release frees it. Until
 * prepare has succeeded, analyse answers -1.0.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import app.media.Marker;

import app.format.AudioFormatInfo;

import StringDecoder.StringDecoder;

import java.nio.ByteBuffer;

public class VoiceActivityDetector implements Marker {
    private long mHandle;

    public float analyse(ByteBuffer data, int size) {
        if (mHandle == 0) {
            return -1.0f;
        }
        float result = native_analyse(mHandle, data, size);
        return result;
    }

    public boolean prepare(AudioFormatInfo formatInfo) {
        // Once a handle exists, later calls return true without configuring again.
        if (mHandle != 0) {
            return true;
        }
        mHandle = native_create();
        if (mHandle == 0) {
            return false;
        }
        return native_prepare(mHandle, formatInfo.sampleRate, formatInfo.channelCount);
    }

    public void release() {
        try {
            native_release(mHandle);
        } finally {
            // Zeroed in finally so analyse falls back to -1.0 even if the native release throws.
            mHandle = 0;
        }
    }

    native private long /*handle*/native_create();

    native private void native_release(long /*handle*/handle);

    native private boolean/*status*/native_prepare(long /*handle*/handle, int sampleRate, int channels);

    native private float/*result*/native_analyse(long /*handle*/handle, ByteBuffer data, int size);

    static {
        // Loads the shared native library when the class is initialised, before any native method
        // here can run.
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }
}
