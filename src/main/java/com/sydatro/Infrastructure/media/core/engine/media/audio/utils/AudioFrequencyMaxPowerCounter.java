/*
 * Wraps a native frequency power counter that is reached through a long handle created in the
 * constructor. init passes the audio format, process feeds byte buffers of samples,
 * GetPowerCountValues reads the counts, clear and flush reset the results or the internal
 * buffering, and release frees the native object. Every public method checks the handle first.
 * After release, or after a native_create that returned 0, calls return false, -1 or an empty
 * array, or do nothing.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import StringDecoder.StringDecoder;

import app.media.Marker;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

public class AudioFrequencyMaxPowerCounter implements Marker {
    static {
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    private long mHandle;

    /**
     * prepare counter
     * @return true - 成功，false - 失败
     */
    public boolean init(AudioFormatInfo audioFormat) {
        if (mHandle == 0) {
            return false;
        }
        // Bits per sample are the byte count shifted left by three, so a two-byte sample format
        // gives 16; the isFloat flag is true only for PCM_FLOAT.
        return native_init(mHandle, audioFormat.sampleRate, audioFormat.sampleFormat.getBytesPerSample() << 3, audioFormat.channelCount, audioFormat.sampleFormat.equals(AudioFormatInfo.SampleFormat.PCM_FLOAT));
    }

    /**
     * 构造函数，必须调用init之后才可以对数据进行统计
     */
    public AudioFrequencyMaxPowerCounter() {
        mHandle = native_create();
    }

    /**
     * 对传进来的音频数据进行频率计数
     * @param data 数据
     * @param count 数据大小
     * @return 结果, < 0 出错
     */
    public int process(ByteBuffer data, long count) {
        if (0 == mHandle) {
            return -1;
        }
        return native_processFloat(mHandle, data, count);
    }

    /**
     * 获取功率数据
     * @return 功率数据
     */
    public int[] GetPowerCountValues() {
        // Like process and flush, this method and clear() check mHandle before calling native code.
        if (0 == mHandle) {
            return new int[0];
        }
        return native_getPowerValues(mHandle);
    }

    /**
     * 释放资源，实例将不可用
     */
    public void release() {
        if (0 == mHandle) {
            return;
        }
        try {
            native_release(mHandle);
        } finally {
            // Zeroing the handle in finally means it cannot be reused even if native_release
            // throws, and release called again just returns.
            mHandle = 0;
        }
    }

    /**
     * 清楚统计结果，忽略以前统计过的数据
     */
    public void clear() {
        if (0 == mHandle) {
            return;
        }
        native_clear(mHandle);
    }

    /**
     * 清空内部缓存区，下次处理将从头开始
     */
    public void flush() {
        if (0 == mHandle) {
            return;
        }
        native_flush(mHandle);
    }

    private native long native_create();
    private native boolean native_init(long handle, int nSampleRate, int nBitsPerSample, int nChannelNum, boolean isFloat);
    private native int native_processFloat(long handle, ByteBuffer data, long count);
    private native int[] native_getPowerValues(long handle);
    private native void native_release(long handle);
    private native void native_clear(long handle);
    private native void native_flush(long handle);
}
