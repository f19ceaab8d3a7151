/*
 * Wraps a native fdk encoder handle that turns 16-bit PCM into encoded audio through a prepare,
 * encode or drain, then release sequence. prepare creates and configures the handle and builds a
 * MediaFormat, holding the codec header and encoder delay, that callers read through
 * getMediaFormatExternalData. encode and drainEncodedData both reset the output buffer before each
 * native call. Before that call they also recompute the output timestamp from the segment start
 * given to newSegment plus the consumed-sample count read back after the previous call. encode,
 * drainEncodedData, flush and release return -1 while no handle is held.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.encoder;

import app.device.util.AppUtils;

import app.media.encoder.Encoder;

import audio.sync.Timestamp;

import StringDecoder.StringDecoder;

import app.media.Marker;

import app.media3.MediaFormatHolder;

import app.format.AudioFormatInfo;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * 将PCM音频进行编码。
 * <ol>
 *     <li>{@linkplain #prepare 初始化}
 *     <li>{@linkplain #encode 进行编码}
 *     <li>{@linkplain #release 释放资源}
 * </ol>
 * <p>
 * 整个编码流程与{@link android.media.MediaCodec}相似。本类基于fdk编码库。
 */
public class FdkAudioEncoder implements Encoder, Marker {
    private static final String TAG = "FdkAudioEncoder";
    /**
     * 编码比特率
     */
    private static final int ENCODE_BIT_RATE = 128000;
    /**
     * 编码器头部数据的最大大小
     */
    private static final int MAX_HEADER_SIZE = 64;
    /**
     * fdk编码器指针。
     */
    private long/*nativeHandle*/mHandle;
    /**
     * 音频采样率
     */
    private long mSampleRate;
    /**
     * 音频声道数
     */
    private int mChannelCount;
    /**
     * Base time of the current segment, set by newSegment; mTimestamp is always this base plus the
     * time of the samples consumed so far.
     */
    private final Timestamp mNewSegmentTime/*timestamp*/ = new Timestamp(0);
    private final Timestamp mTimestamp/*timestamp*/ = new Timestamp(0);
    /**
     * 编码器已消耗的样本数
     */
    private long mConsumedSamplesCount = 0;
    /**
     * 用于向外部传递媒体格式的对象
     */
    private final MediaFormatHolder mMediaFormatExternalPackage;

    public FdkAudioEncoder() {
        mMediaFormatExternalPackage = new MediaFormatHolder();
    }

    /**
     * Derives elapsed time from the consumed count divided by sampleRate times channelCount. For
     * example, 96000 consumed samples at 48000 Hz stereo give 96000 * 10^9 / 96000 = 10^9 ns, one
     * second after the segment start. This requires prepare to have set a nonzero rate and channel
     * count, or the division fails.
     */
    private void updateTimestamp() {
        mTimestamp.nanos = mNewSegmentTime.nanos;
        long unit = 1_000_000_000L/*x10^9ns*/;
        // The multiplication happens before the division, so the product stays within long range
        // only up to about 9.2 * 10^9 consumed samples.
        long elapsedNs = mConsumedSamplesCount * unit / (mSampleRate * mChannelCount);
        mTimestamp.nanos += new Timestamp(elapsedNs).nanos;
    }

    /**
     * 获取编码后的音频数据，读入到{@code out}中。
     *
     * @param out 输出编码后的音频数据
     * @return 实际读入的编码后音频数据的字节长度。-1表示编码发生了错误。
     */
    @Override
    public int/*size*/drainEncodedData(ByteBuffer out) {
        if (mHandle == 0) {
            return -1;
        }
        // Rewind and full limit hand the native side the whole capacity, whatever a previous
        // reader left in position and limit.
        out.rewind();
        out.limit(out.capacity());
        // Runs before the native call, so the timestamp reflects samples consumed before this
        // drain; the count is refreshed afterwards for the next call.
        updateTimestamp();
        int size/*size*/ = native_drainEncodedData(mHandle, out, out.remaining());
        mConsumedSamplesCount = native_getConsumedSamplesCount(mHandle);
        if (size/*size*/ < 0) {
            AppUtils.logError(StringDecoder.decode("FEkoiAreddcnudo"), StringDecoder.decode("dii:lf adaren ") + size/*size*/);
        }
        return size/*size*/;
    }

    /**
     * @param in        编码器读入的PCM格式的音频数据。
     * @param size      从{@code in}中读取size字节的数据。
     * @param outBuffer 编码器写入编码后的音频数据的缓冲区。将自动重置缓冲区（limit设为和capacity相同，并且position设为0）。
     * @return 待读取的编码后的音频数据的大小。-1表示编码发生了错误。
     */
    @Override
    public int/*availableSize*/encode(ByteBuffer in/*pcm*/, int size, ByteBuffer outBuffer) {
        if (mHandle == 0) {
            return -1;
        }
        outBuffer.rewind();
        outBuffer.limit(outBuffer.capacity());
        updateTimestamp();
        // The read offset comes from in.position(), and this method never advances that position,
        // so the caller must move it past the consumed bytes.
        int/*size*/availableSize = native_encode(mHandle, in, in.position(), size, outBuffer, outBuffer.remaining());
        mConsumedSamplesCount = native_getConsumedSamplesCount(mHandle);
        if (availableSize < 0) {
            AppUtils.logError(StringDecoder.decode("FEkoiAreddcnudo"), StringDecoder.decode("eace o :neliddf") + availableSize);
        }
        return availableSize/*availableSize*/;
    }

    @Override
    public int/*status*/flush() {
        if (mHandle == 0) {
            return -1;
        }
        // Resetting the count makes the next timestamp restart at the segment base.
        mConsumedSamplesCount = 0;
        return native_flush(mHandle);
    }

    /**
     * @return 编码的延时样本数。有效值>=0
     */
    public int getEncodeDelaySamples() {
        // Any negative native result is collapsed to -1, so callers only need to test for a value
        // below zero.
        int result = native_getEncodeDelaySamples(mHandle);
        if (result < 0) {
            result = -1;
        }
        return result;
    }

    /**
     * @return 编码一帧需要的PCM的样本数
     */
    public int/*length*/getEncodeFrameLength() {
        // Returns 0 before prepare or after release instead of calling native code.
        return mHandle == 0 ? 0 : native_getEncodeFrameLength(mHandle);
    }

    @Override
    public MediaFormatHolder getMediaFormatExternalData() {
        return mMediaFormatExternalPackage;
    }

    @Override
    public Timestamp getTimestamp() {
        return mTimestamp;
    }

    @Override
    public void newSegment(Timestamp newSegmentStart) {
        // Only the nanos value is copied, so later changes to the caller's Timestamp do not move
        // the segment base.
        mNewSegmentTime.nanos = newSegmentStart.nanos;
    }

    /**
     * 初始化编码器。
     *
     * @param formatInfo 输入的音频格式信息
     * @return fdk的错误码
     */
    @Override
    public int/*status*/prepare(AudioFormatInfo formatInfo) {
        // Refuses a second prepare while a handle is held; release must clear it first.
        if (mHandle != 0) {
            return -1;
        }
        if (formatInfo.sampleFormat != AudioFormatInfo.SampleFormat.PCM_16_BIT) {
            return -1;
        }
        // The handle exists before native_prepare runs, so the failure branch must release it.
        mHandle = native_create();
        mSampleRate = formatInfo.sampleRate;
        mChannelCount = formatInfo.channelCount;
        int/*status*/status = native_prepare(mHandle, formatInfo.sampleRate, formatInfo.channelCount, ENCODE_BIT_RATE);
        if (0 == status) {
            MediaFormat mediaFormat = MediaFormat.createAudioFormat(StringDecoder.decode("a4dlmimtu/-aoap"), formatInfo.sampleRate, formatInfo.channelCount);
            mediaFormat.setInteger(StringDecoder.decode("aiorfe-clpa"), 2);
            mediaFormat.setInteger(StringDecoder.decode("bitrate"), formatInfo.sampleRate * formatInfo.channelCount * formatInfo.sampleFormat.bytesPerSample()/*bytes per sample*/ * 8);
            // A direct buffer of MAX_HEADER_SIZE bytes receives the codec header. Its limit is
            // trimmed to the real length, and it is attached only when some bytes came back.
            ByteBuffer result = ByteBuffer.allocateDirect(MAX_HEADER_SIZE);
            int length = native_readHeader(mHandle, result, result.remaining());
            if (length > 0) {
                result.limit(length);
                mediaFormat.setByteBuffer(StringDecoder.decode("c-d0s"), result);
            }
            mediaFormat.setInteger(StringDecoder.decode("is-adts"), 1);
            mediaFormat.setInteger(StringDecoder.decode("pdn-meogncci"), 2);
            // This may be -1 if the native query reports an error.
            mediaFormat.setInteger(StringDecoder.decode("eddnalyo-rcee"), getEncodeDelaySamples());
            mediaFormat.setInteger(StringDecoder.decode("epcdrognnedadi-"), 0);
            // The format is published only on success, so a failed prepare leaves the previous
            // holder contents untouched.
            mMediaFormatExternalPackage.format = mediaFormat;
            return status;
        } else {
            AppUtils.logError(StringDecoder.decode("FEkoiAreddcnudo"), StringDecoder.decode("pfria:l eadpeer ") + status);
            // release zeroes mHandle, so prepare can be retried after a failure.
            release();
        }
        return status;
    }

    /**
     * 释放编码器资源。
     *
     * @return fdk的错误码
     */
    @Override
    public int/*status*/release() {
        if (mHandle == 0) {
            return -1;
        }
        int/*status*/status;
        // The finally block zeroes the handle even if the native call throws, so no later call
        // reuses a freed pointer.
        try {
            status = native_release(mHandle);
        } finally {
            mHandle = 0;
        }
        if (status < 0) {
            AppUtils.logError(StringDecoder.decode("FEkoiAreddcnudo"), StringDecoder.decode("rfeia:l eadeles ") + status);
        }
        return status;
    }

    native private long/*nativeHandle*/native_create();

    native private int/*status*/native_prepare(long/*nativeHandle*/handle, int sampleRate, int channelCount, int bitRate);

    /**
     * @param handle 同{@link #native_prepare}
     * @return 实际读取的头部数据的字节长度
     */
    native private int/*size*/native_readHeader(long/*nativeHandle*/handle, ByteBuffer dst, int size);

    native private int/*size*/native_encode(long/*nativeHandle*/handle, ByteBuffer src, int offset, int size, ByteBuffer dst, int dstSize);

    native private int/*readSize*/native_drainEncodedData(long/*nativeHandle*/handle, ByteBuffer dst, int size);

    native private int/*status*/native_flush(long/*nativeHandle*/handle);

    native private int/*count*/native_getConsumedSamplesCount(long/*nativeHandle*/handle);

    /**
     * @param handle 同{@link #native_prepare}
     * @return 编码延时，以样本数为单位。有效值>=0
     */
    native private int/*result*/native_getEncodeDelaySamples(long/*nativeHandle*/handle);

    native private int/*length*/native_getEncodeFrameLength(long/*nativeHandle*/handle);

    native private int/*status*/native_release(long/*nativeHandle*/handle);

    static {
        // Loaded once at class initialization, before any instance can call a native method.
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }
}
