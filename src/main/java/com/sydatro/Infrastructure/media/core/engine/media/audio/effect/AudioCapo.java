/*
 * Native pitch and tempo processor with lazy creation: there is no handle until prepare, which
 * creates one on first use and reuses it later. process passes input and output buffers with their
 * sizes to native code and returns the native count or -1. setPitchSemitones and setTempo change
 * the live instance. clear and flush report only whether a handle existed to act on.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import app.media.Marker;

import StringDecoder.StringDecoder;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class AudioCapo implements Marker {

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    /**
     * Zero until the first prepare. release sets it back to zero, so the next prepare creates a
     * new instance.
     */
    private long mHandle;

    /**
     * Returns true once native_clear is called, because the native call reports nothing.
     */
    public boolean clear() {
        if (mHandle == 0) {
            return false;
        }
        native_clear(mHandle);
        return true;
    }

    public boolean flush() {
        if (mHandle == 0) {
            return false;
        }
        native_flush(mHandle);
        return true;
    }

    public boolean prepare(AudioFormatInfo format, boolean enable) {
        // A repeated prepare keeps the existing handle and only re-runs native_prepare with the
        // new rate, channel count and enable flag.
        if (mHandle == 0) {
            mHandle = native_create();
        }
        if (mHandle == 0) {
            return false;
        }
        // native_prepare signals success with 0; any other code becomes false.
        return native_prepare(mHandle, format.sampleRate, format.channels, enable) == 0;
    }

    public int process(ByteBuffer input, int inputSize, ByteBuffer output, int outputSize) {
        if (mHandle == 0) {
            return -1;
        }
        // The sizes pass through unchanged. -1 means there is no handle, not a native error.
        return native_process(mHandle, input, inputSize, output, outputSize);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block zeroes the handle even if the native release throws, so a later
        // prepare starts fresh.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;

        }
    }

    public boolean setPitchSemitones(int height) {
        if (mHandle == 0) {
            return false;
        }
        return native_setPitchSemitones(mHandle, height);
    }

    public boolean setTempo(double factor) {
        if (mHandle == 0) {
            return false;
        }
        return native_setTempo(mHandle, factor);
    }

    private native void native_clear(long handle);

    private native long native_create();

    private native void native_flush(long handle);

    private native int native_prepare(long handle, int sampleRate, int channels, boolean enable);

    private native int native_process(long handle, ByteBuffer input, int inputSize, ByteBuffer out, int maxRead);

    private native void native_release(long handle);

    private native boolean native_setPitchSemitones(long handle, int height);

    private native boolean native_setTempo(long handle, double value);
}
