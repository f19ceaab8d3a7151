/*
 * Native feedback suppressor configured from a Config held since construction. The constructor
 * creates the handle and stores the config. prepare sends the sample format plus all five config
 * fields to native code. process hands over each buffer with its timestamp. flush resets and
 * release frees the native instance, and a zero handle turns each call into -1, false or a no-op.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import StringDecoder.StringDecoder;

import app.media.Marker;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class HowlingSuppressor implements Marker {
    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    /**
     * Read only inside prepare, so edits made afterwards apply only when prepare is called again.
     */
    public static final class Config implements Marker {
        public float thresholdDb;
        public float attackRate;
        public float releaseRate;
        public int holdFrames;
        public int notchDepth;
    }

    private long mHandle;
    /**
     * A null config passes the constructor but throws in prepare once a handle exists.
     */
    private final Config mConfig;


    public HowlingSuppressor(Config config) {
        mHandle = native_create();
        mConfig = config;
    }

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public boolean prepare(AudioFormatInfo format) {
        if (mHandle == 0) {
            return false;
        }
        boolean isFloat = format.sampleType.equals(AudioFormatInfo.SampleType.PCM_FLOAT);
        // Bit depth is 8 times bytes per sample; for example, a 4-byte float type gives 32 with
        // isFloat true.
        return native_init(mHandle,
                format.sampleRate,
                8 * format.sampleType.bytesPerSample(),
                format.channels,
                isFloat,
                mConfig.thresholdDb,
                mConfig.attackRate,
                mConfig.releaseRate,
                mConfig.holdFrames,
                mConfig.notchDepth);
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
            // The finally block zeroes the handle even if the native release throws, so a second
            // release does nothing.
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
                                       float thresholdDb,
                                       float attackRate,
                                       float releaseRate,
                                       int holdFrames,
                                       int notchDepth);

    private native int native_processFloat(long handle, ByteBuffer byteBuffer, long timestamp);

    private native void native_release(long handle);
}
