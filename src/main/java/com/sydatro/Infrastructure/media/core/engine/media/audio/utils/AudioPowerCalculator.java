/*
 * Feeds PCM data to a native calculator and reads back an RMS value and a maximum value. prepare
 * creates the native object for a format, putData passes data to it, calculateRMS and getMaxValue
 * read the results, and release frees it. Before prepare or after release, both reads return -1
 * and putData does nothing.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import StringDecoder.StringDecoder;

import app.media.Marker;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class AudioPowerCalculator implements Marker
{
    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    private long mHandle;


    private native long native_create(boolean isFloat, int sampleRate);
    private native void native_putData(long handle, ByteBuffer data, int size);
    private native float native_calculateRMS(long handle);
    private native float native_getMaxValue(long handle);
    private native void native_clear(long handle);
    private native void native_release(long handle);


    public boolean prepare(AudioFormatInfo format)
    {
        // A second call to prepare frees the earlier native object before creating one for the new
        // format.
        if (this.mHandle != 0) {
            native_release(this.mHandle);
        }
        boolean isFloat = format.sampleFormat.equals(AudioFormatInfo.SampleFormat.PCM_FLOAT);
        this.mHandle = native_create(isFloat, format.sampleRate);
        // False means native_create returned 0. The handle is then 0, and every other method takes
        // its guarded path.
        return (this.mHandle != 0);
    }

    public void putData(ByteBuffer data, int size)
    {
        if (this.mHandle == 0) {
            return;
        }
        native_putData(this.mHandle, data, size);
    }

    public float calculateRMS()
    {
        if (this.mHandle == 0) {
            // -1 signals that no calculator has been prepared.
            return -1;
        }
        return native_calculateRMS(this.mHandle);
    }

    public float getMaxValue()
    {
        if (this.mHandle == 0) {
            return -1;
        }
        return native_getMaxValue(this.mHandle);
    }

    public void release() {
        if (this.mHandle == 0) {
            return;
        } else {
            try {
                native_release(mHandle);
            } finally {
                this.mHandle = 0;
            }
        }
    }
}
