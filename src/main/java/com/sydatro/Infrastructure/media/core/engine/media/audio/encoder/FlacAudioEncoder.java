/*
 * Feeds PCM to a native FLAC encoder that writes to the output path given to prepare. Calls go
 * prepare, then writeSampleData any number of times, then finish. A native status of 0 maps to
 * SUCCESS, and any other value is wrapped in a failed StatusCode2 carrying that code. CommonCodes
 * values mark state errors detected on the Java side.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.encoder;

import app.status.StatusCode2;

import app.status.CommonCodes;

import app.media.Marker;

import StringDecoder.StringDecoder;

import app.format.AudioFormatInfo;

import java.nio.ByteBuffer;

/**
 * 将PCM音频编码为FLAC。
 * <ol>
 *     <li>{@linkplain #prepare 初始化}
 *     <li>{@linkplain #writeSampleData 进行编码}
 *     <li>{@linkplain #finish 完成}
 * </ol>
 * <p>
 * 本类基于FLAC库。
 */
public class FlacAudioEncoder implements Marker {
    /**
     * 编码器句柄。
     */
    private long/*handle*/mHandle;

    /**
     * 准备编码器。
     *
     * @param format   输入的音频格式
     * @param output   输出位置
     * @return SUCCESS表示成功
     */
    public StatusCode2/*status*/prepare(AudioFormatInfo format, String output) {
        if (mHandle != 0) {
            // A handle already exists, so nothing is created again. finish does not clear the
            // handle either, so a prepare after finish also takes this branch.
            return CommonCodes.PRIMARY;
        }
        mHandle = native_create();
        if (mHandle == 0) {
            return CommonCodes.SECONDARY;
        }
        // Bit depth is derived from bytes per sample, e.g. 2 bytes gives 16.
        short/*status*/status = native_prepare(mHandle, format.sampleRate, format.sampleFormat.bytesPerSample() * 8, format.channelCount, output);
        return 0 == status ? StatusCode2.SUCCESS : new StatusCode2(status, false);
    }

    /**
     * 写入待编码的音频数据。
     *
     * @return SUCCESS表示成功
     */
    public StatusCode2/*status*/writeSampleData(ByteBuffer data, int size) {
        if (mHandle == 0) {
            // TERTIARY marks a call made before any handle exists.
            return CommonCodes.TERTIARY;
        }
        short/*status*/status = native_writeSampleData(mHandle, data, size);
        return 0 == status ? StatusCode2.SUCCESS : new StatusCode2(status, false);
    }

    /**
     * 完成编码。
     */
    public StatusCode2/*status*/finish() {
        if (mHandle == 0) {
            return CommonCodes.TERTIARY;
        }
        short/*status*/status = native_finish(mHandle);
        return 0 == status ? StatusCode2.SUCCESS : new StatusCode2(status, false);
    }

    native private long/*handle*/native_create();

    native private short/*status*/native_prepare(long/*handle*/handle, int sampleRate, int bitDepth, int channels, String output);

    native private short/*status*/native_writeSampleData(long/*handle*/handle, ByteBuffer data, int size);

    native private short/*status*/native_finish(long/*handle*/handle);

    static {
        // Loads the shared native library when the class is initialised.
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }
}
