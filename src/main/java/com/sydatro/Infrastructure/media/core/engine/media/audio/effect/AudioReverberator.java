/*
 * Native reverb wrapper whose handle is created only in prepare, from the format's sample rate
 * alone. Until then, process returns -1 and each of the six setters returns false. After prepare,
 * each setter forwards one parameter and returns the native boolean, and process moves data from
 * an input buffer to an output buffer. prepare refuses a live handle, so changing the rate needs
 * release and then prepare.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import app.media.Marker;

import StringDecoder.StringDecoder;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class AudioReverberator implements Marker {

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    private long mHandle;

    public boolean prepare(AudioFormatInfo format) {
        // Refusing a second prepare keeps the live instance from being overwritten while it is
        // still allocated.
        if (mHandle != 0) {
            return false;
        }
        // Only sampleRate is read from the format; channels and sample type do not reach native
        // code here.
        mHandle = native_create(format.sampleRate);
        return mHandle != 0;
    }

    public int process(ByteBuffer input, int inputSize, ByteBuffer output, int outputSize) {
        if (mHandle == 0) {
            return -1;
        }
        // Both sizes pass through unchanged. -1 means there is no handle.
        return native_process(mHandle, input, inputSize, output, outputSize);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block zeroes the handle even if the native release throws, so a later
        // prepare can create a new one.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    /**
     * Values are not range-checked here. The result is the native boolean, or false with no
     * handle.
     */
    public boolean setDamping(float damping) {
        if (mHandle == 0) {
            return false;
        }
        return native_setDamping(mHandle, damping);
    }

    public boolean setDry(float dry) {
        if (mHandle == 0) {
            return false;
        }
        return native_setDry(mHandle, dry);
    }

    /**
     * Unlike the other parameters, preDelay is an int.
     */
    public boolean setPreDelay(int preDelay) {
        if (mHandle == 0) {
            return false;
        }
        return native_setPreDelay(mHandle, preDelay);
    }

    public boolean setRoomSize(float roomSize) {
        if (mHandle == 0) {
            return false;
        }
        return native_setRoomSize(mHandle, roomSize);
    }

    public boolean setWet(float wet) {
        if (mHandle == 0) {
            return false;
        }
        return native_setWet(mHandle, wet);
    }

    public boolean setWidth(float width) {
        if (mHandle == 0) {
            return false;
        }
        return native_setWidth(mHandle, width);
    }

    private native long native_create(int sampleRate);

    private native int native_process(long handle, ByteBuffer byteBufferIn, int maxReadIn, ByteBuffer byteBufferOut, int maxReadOut);

    private native void native_release(long handle);

    private native boolean native_setDamping(long handle, float damping);

    private native boolean native_setDry(long handle, float dry);

    private native boolean native_setPreDelay(long handle, int delay);

    private native boolean native_setRoomSize(long handle, float size);

    private native boolean native_setWet(long handle, float wet);

    private native boolean native_setWidth(long handle, float width);
}
