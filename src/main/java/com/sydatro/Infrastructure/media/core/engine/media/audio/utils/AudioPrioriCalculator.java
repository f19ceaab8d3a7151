/*
 * Computes priori results for audio through a native calculator. The constructor creates a native
 * handle, init stores the format and configures the native side, and process feeds buffers of PCM
 * data. seekTo moves the native position, and getPriori returns the result as a list of integer
 * pairs. process reuses the stored format and its float flag to turn byte counts into frames and
 * to tell the native code how to read samples.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import audio.sync.Timestamp;

import StringDecoder.StringDecoder;

import app.media.Marker;

import app.format.AudioFormatInfo;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The handle is created in the constructor and cleared by release. init must succeed before process, which
 * returns -1 while no format is stored.
 */
public class AudioPrioriCalculator implements Marker
{
    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    public boolean init(AudioFormatInfo inputAudioFormat)
    {
        if (this.mHandle == 0) {
            return false;
        }
        this.mAudioFormat = inputAudioFormat;
        // Only PCM_FLOAT sets the flag; every other sample format is passed with isFloat false.
        mIsFloat = AudioFormatInfo.SampleFormat.PCM_FLOAT.equals(inputAudioFormat.sampleFormat);
        return this.native_init(this.mHandle, this.mAudioFormat.sampleRate, this.mAudioFormat.channelCount, this.mAudioFormat.sampleFormat.getBytesPerSample(), mIsFloat);
    }


    /**
     * mHandle is set to zero after native_destroy, so the zero checks in other methods
     * detect release and repeated calls do nothing.
     */
    public void release()
    {
        if (mHandle != 0) {
            this.native_destroy(this.mHandle);
            this.mHandle = 0;
        }
    }

    public void seekTo(Timestamp presentationTimeUs)
    {
        if (this.mHandle == 0) {
            return;
        }
        // The timestamp is passed as milliseconds, matching the native posMs parameter.
        this.native_seekTo(this.mHandle, presentationTimeUs.toMillis());
    }

    public long process(ByteBuffer byteBuffer, long size)
    {
        if (mHandle == 0) {
            return -1;
        }
        if (mAudioFormat == null) {
            return -1;
        }
        // Converts the byte count to frames. For example, 4096 bytes of two-channel, two-byte
        // samples gives 4096 / 2 / 2 = 1024; a trailing partial frame is dropped by integer
        // division.
        long samples = size / mAudioFormat.channelCount / mAudioFormat.sampleFormat.getBytesPerSample();
        // Rewinding before and after the call means the native code reads from position 0 whatever
        // the caller's position was, and the caller gets the buffer back at position 0.
        byteBuffer.rewind();
        long ret = this.native_process(mHandle, byteBuffer, samples, mAudioFormat.sampleFormat.getBytesPerSample(), mIsFloat);
        byteBuffer.rewind();
        return ret;
    }

    public ArrayList<Pair<Integer, Integer>> getPriori()
    {
        if (mHandle == 0) {
            // Unlike the other methods, a released calculator returns null here rather than an
            // empty result, so callers must check for it.
            return null;
        }
        return this.native_getPriori(this.mHandle);
    }

    private static final String TAG
            = "AudioPriori";
    private long mHandle;
    private AudioFormatInfo mAudioFormat;
    private boolean mIsFloat;


    // 以下是声明部分
    public AudioPrioriCalculator()
    {
        this.mHandle = native_create();
    }
    private native long native_create();
    private native void native_destroy(long handle);
    private native boolean native_init(long handle, int sampleRate, int channelCount, int bytesPerSample, boolean isFloat);
    private native void native_seekTo(long handle, long posMs);
    private native ArrayList<Pair<Integer, Integer>> native_getPriori(long handle);
    private native long native_process(long handle, ByteBuffer inputBuffer, long numInFrames, int bytesPerSample, boolean mIsFloat);

}
