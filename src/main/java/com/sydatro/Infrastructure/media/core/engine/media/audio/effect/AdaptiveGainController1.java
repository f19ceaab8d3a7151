/*
 * Drives a native adaptive gain stage over PCM buffers. The constructor creates the native handle
 * straight away and keeps the Config. init later passes that Config, along with sample rate, bit
 * depth, channel count and a float flag, to native code. It also records whether the samples are
 * float, so that process can pick the float or 16-bit native routine. setPriori and setTargetGain
 * adjust the running native instance, flush resets it and release frees it. After release, every
 * method returns its failure value.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import StringDecoder.StringDecoder;

import android.util.Pair;

import app.media.Marker;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AdaptiveGainController1 implements Marker {
    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    /**
     * Plain public fields with no range checks on this side. They are read only inside init, so
     * later edits take effect only when init runs again.
     */
    public static final class Config implements Marker {
        public int targetLevel;
        public int attackTime;
        public int releaseTime;
        public boolean enableLimiter;
        public int guardGain;
        public int maxGain;
    }

    /**
     * Stores the caller's object, not a copy.
     */
    private final Config mConfig;
    private long mHandle = 0L;
    /**
     * Written by init. It is false before init, so until then process takes the 16-bit path.
     */
    private boolean mIsFloat = false;


    public AdaptiveGainController1(Config config) {
        // If native creation fails the handle stays zero, and init, process and both setters then
        // report failure.
        mHandle = native_create();
        mConfig = config;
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

        // Bit depth is 8 times bytes per sample; for example, 2 bytes gives 16 and 4 gives 32.
        return native_init(mHandle,
                format.sampleRate,
                8 * format.sampleType.bytesPerSample(),
                format.channels,
                mIsFloat,
                mConfig.targetLevel,
                mConfig.attackTime,
                mConfig.releaseTime,
                mConfig.enableLimiter,
                mConfig.guardGain,
                mConfig.maxGain);
    }

    /**
     * Picks the native routine from mIsFloat. length, oladd and timestamp pass through unchanged,
     * and -1 signals a missing handle.
     */
    public int process(ByteBuffer buffer, int length, int oladd, long timestamp) {
        if (mHandle == 0L) {
            return -1;
        }
        if (mIsFloat) {
            return native_processFloat(mHandle, buffer, length, oladd, timestamp);
        }
        return native_processInt16(mHandle, buffer, length, oladd, timestamp);
    }

    public void release() {
        if (mHandle == 0L) {
            return;
        }
        // The finally block zeroes the handle even if the native release throws, so repeated
        // release calls are harmless.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0L;

        }
    }

    public boolean setPriori(List<Pair<Integer, Integer>> list) {
        if (mHandle == 0L) {
            return false;
        }
        // A null list fails here, before native code is reached.
        if (list == null) {
            return false;
        }
        // Copied into a new ArrayList because the native signature takes ArrayList. Returns true
        // once native_setPriori is called, because that method returns nothing.
        native_setPriori(mHandle, new ArrayList<Pair<Integer, Integer>>(list));
        return true;
    }


    // set target gain
    public boolean setTargetGain(int targetGain) {
        if (mHandle == 0L) {
            return false;
        }
        // Returns the native boolean directly; targetGain is not checked here.
        return native_setTargetGain(mHandle, targetGain);
    }

    private native long native_create();

    private native void native_flush(long handle);

    private native boolean native_init(long handle,
                                       int sampleRate,
                                       int bitsPerSample,
                                       int channelNum,
                                       boolean isFloat,
                                       int targetLevel,
                                       int attackTime,
                                       int releaseTime,
                                       boolean enableLimiter,
                                       int guardGain,
                                       int maxGain);

    private native int native_processFloat(long handle, ByteBuffer byteBuffer, int length, int oladd, long ts);

    private native int native_processInt16(long handle, ByteBuffer byteBuffer, int length, int oladd, long ts);

    private native void native_release(long handle);

    private native void native_setPriori(long handle, ArrayList<Pair<Integer, Integer>> list);

    private native boolean native_setTargetGain(long handle, int targetGain);
}
