/*
 * Counts lost and total audio samples in a native statistic object reached through a handle, where
 * 0 means there is none. prepare must run before the counters take effect: until then the add
 * methods are ignored and getLossRate returns 0, and the same holds after release.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.capture;

import StringDecoder.StringDecoder;

import app.media.Marker;

public class EarLoopbackLossRateStatistic implements Marker {

    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    private long mHandle;

    public void addLossSamples(int samples) {
        if(mHandle == 0){
            return;
        }
        native_addLossSamples(mHandle, samples);
    }

    public void addTotalSamples(int samples) {
        if(mHandle == 0){
            return;
        }
        native_addTotalSamples(mHandle, samples);
    }

    public double getLossRate() {
        if(mHandle == 0){
            return 0;
        }
        return native_getLossRate(mHandle);
    }

    /**
     * Calling prepare again frees the old native object first, so each prepare starts a new native
     * object for the given sample rate.
     */
    public void prepare(int samplesPerSec) {

        if(mHandle != 0){
            native_release(mHandle);
        }

        mHandle = native_create();
        native_prepare(mHandle, samplesPerSec);
    }

    /**
     * Zeroing the handle turns later release calls and counter calls into no-ops.
     */
    public void release() {
        if(mHandle == 0){
            return;
        }
        native_release(mHandle);
        mHandle = 0;
    }

    private native long native_create();
    private native void native_release(long handle);
    private native void native_prepare(long handle, int samplesPerSec);
    private native double native_getLossRate(long handle);
    private native void native_addLossSamples(long handle, int count);
    private native void native_addTotalSamples(long handle, int count);
}
