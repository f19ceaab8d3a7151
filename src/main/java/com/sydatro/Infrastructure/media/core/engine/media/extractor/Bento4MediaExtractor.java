/*
 * Wraps a native media extractor that is reached through a long handle. prepare creates and opens
 * the handle, the getters report track count, per-track MediaFormat, sample time, duration and
 * flags, read copies the current sample into a caller's buffer, seek repositions, and release
 * frees the handle. Every extraction call first checks that the handle is nonzero, and returns a
 * neutral value (0, -1, false, an empty format or a zeroed timestamp) when it is not. A time
 * offset from setOffset is phased into video sample times frame by frame, driven by a counter that
 * read advances and a video seek resets.
 */
package com.sydatro.Infrastructure.media.core.engine.media.extractor;

import app.status.NetworkCodes;

import app.status.StatusCode2;

import app.media.source.AfterCallAction;

import app.media.Marker;

import app.text.LogChain;

import audio.sync.Timestamp;

import StringDecoder.StringDecoder;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Bento4MediaExtractor implements AfterCallAction, Marker {
    //音频轨道类型。
    private static final int TRACK_TYPE_AUDIO = 0;
    //视频轨道类型。
    private static final int TRACK_TYPE_VIDEO = 1;
    /**
     * Zero means not ready; prepare sets it and release puts it back to zero.
     */
    private long mHandle;
    /**
     * Returned to callers as the same object each time, so every getSampleTime call overwrites the
     * value the previous call handed out.
     */
    private final Timestamp mSampleTime = new Timestamp(0L);
    /**
     * Last adjusted video sample time, used to keep adjusted times from going backwards; prepare
     * and a video seek reset it.
     */
    private final Timestamp mPreviousSampleTime = new Timestamp(0L);
    /**
     * Kept across prepare calls; zero turns off all offset handling in getSampleTime.
     */
    private final Timestamp mOffset = new Timestamp(0L);
    private final Timestamp mRealSeekTime = new Timestamp(0L);
    /**
     * Offset already applied, equal to frames read times the step, capped at mOffset.
     */
    private final Timestamp mOffsetTimePerFrame = new Timestamp(0L);
    /**
     * Per-frame step; setOffset sets it to -10 ms, 10 ms or 0 ms to follow the sign of the offset.
     */
    private final Timestamp mOffsetStepTime = Timestamp.fromMillis(10L);
    private final Timestamp mSampleDuration = new Timestamp(0L);
    /**
     * Counts read calls on the video track since prepare or the last video seek.
     */
    private long mFrameCount = 0;
    /**
     * Stays -1 until getTrackMediaFormat meets a video track, so frame counting and offset
     * handling stay off until then.
     */
    private int mVideoTrack = -1;

    //将位宽16/32转换成AudioFormat中的PCM编码常量。
    //不支持24bit位宽转换。
    private int getAndroidPcmEncoding(int bitsPerSample) {
        //判断音频的位数。
        switch (bitsPerSample) {
            //16位PCM量化音 返回值2
            case 16:
                return AudioFormat.ENCODING_PCM_16BIT;
                //32位PCM量化音 返回值4
            case 32:
                // 32-bit samples map to the float encoding; any other width, such as 24 or 8,
                // falls through to the exception below.
                return AudioFormat.ENCODING_PCM_FLOAT;
        }
        //其他位宽不支持，抛出异常。
        throw new IllegalArgumentException(LogChain.withCode("Utl e ua: esserpzinopmpsd", new StringBuilder(), bitsPerSample));
    }

    /**
     * 返回样本的持续时间。
     * @param trackIndex 设置轨道索引，并从中读取示例数据。
     * @return 样本时长。
     */
    @Override
    public Timestamp getSampleDuration(int trackIndex) {
        //如果extractor没有准备好。
        if (!isExtractorReady()){
            //然后将准备好的一个容器里面的值用0来填充，。
            mSampleDuration.nanos = 0;
            //并返回这些东西。
            return mSampleDuration;
        }
        //获取当前样本的时长（微秒）。
        long sampleDurationUs = native_getSampleDurationUs(mHandle, trackIndex);
        //将时间戳设置为us并返回它。
        mSampleDuration.setMicros(sampleDurationUs);
        //返回当前样本的时长 封装到时间戳里面了。
        return mSampleDuration;
    }

    /**
     * 获取当前样本的标志。
     * @param trackIndex 从中阅读的音轨。
     * @return 当前的标记。
     */
    @Override
    public int getSampleFlags(int trackIndex) {
        //如果extractor没有准备好。
        if (!isExtractorReady()){
            //直接返回0。
            return 0;
        }
        //默认没有标志。
        int flags = 0;
        //如果当前样本是编解码器配置。
        if (native_isCodecConfig(mHandle, trackIndex)){
            //是的话，则设置编解码器配置标志(2)。
            flags |= MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
        }
        //判断流的结尾是否到了结点。
        if (native_isEndOfStream(mHandle, trackIndex)) {
            //到了的话，那就直接设置为标志4，用于表示媒体流终止。
            flags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        }
        //最后将所有标志都返回回去。
        return flags;
    }

    /**
     * 返回样本的当前时间戳。
     * @param trackIndex 设置轨道索引，并从中读取示例数据。
     * @return 样本时间戳。
     */
    @Override
    public Timestamp getSampleTime(int trackIndex) {
        //如果extractor没有准备好。
        if (!isExtractorReady()){
            //则将时间置0。
            mSampleTime.nanos = 0;
            //并将时间封装的容器返回回去。
            return mSampleTime;
        }
        //获取当前样本的PTS（微秒）。
        long samplePtsUs = native_getSamplePtsUs(mHandle, trackIndex);
        //将时间封装进时间戳里面
        mSampleTime.setMicros(samplePtsUs);
        // 如果其偏移量不为0且当前音轨为视频轨道时执行。
        if (mOffset.nanos != 0 && trackIndex == mVideoTrack) {
            //按已读帧数逐步累积偏移。
            mOffsetTimePerFrame.nanos = mFrameCount * mOffsetStepTime.nanos;
            // 累积偏移不超过设定的偏移量。
            if (Math.abs(mOffsetTimePerFrame.nanos) > Math.abs(mOffset.nanos)) {
                // Caps the ramp, e.g. with a 35 ms offset and a 10 ms step, frames 0 to 4 subtract
                // 0, 10, 20, 30 and then 35 ms.
                mOffsetTimePerFrame.nanos = mOffset.nanos;
            }
            // 从样本时间中减去累积偏移。
            mSampleTime.subtract(mOffsetTimePerFrame);
            // 上一样本时间为负时，设置为0。
            if (mPreviousSampleTime.isNegative()){
                // A negative previous time is raised to zero, so the clamp below never lets a time
                // go below zero through it.
                mPreviousSampleTime.nanos = 0;
            }
            // 保证时间戳不倒退。
            if (mSampleTime.isBefore(mPreviousSampleTime)){
                // Clamps to the previous time, e.g. a raw 40 ms minus 30 ms gives 10 ms, which
                // becomes 20 ms if the last returned time was 20 ms.
                mSampleTime.nanos = mPreviousSampleTime.nanos;
            }
            mPreviousSampleTime.nanos = mSampleTime.nanos;
        }
        // When the offset is zero or the track is not video, this is the raw native PTS.
        return mSampleTime;
    }

    /**
     * 获取当前轨道数量。
     * @return 轨道数量，未准备好时返回0。
     */
    @Override
    public int getTrackCount() {
        if (!isExtractorReady()){
            return 0;
        }
        return native_getTrackCount(mHandle);
    }

    /**
     * Besides building the format, this records the video track index that read, seek and
     * getSampleTime compare against.
     */
    @Override
    public MediaFormat getTrackMediaFormat(int trackIndex) {
        if (!isExtractorReady()){
            return new MediaFormat();
        }
        String mime = native_getTrackMimeType(mHandle, trackIndex);
        // A track without a MIME type is an error rather than an empty format.
        if (mime == null){
            throw new RuntimeException(LogChain.withCode("G i e y:ptaemdeemf ilt", new StringBuilder(), trackIndex));
        }
        MediaFormat format;
        //根据轨道类型创建格式。
        switch (native_getTrackType(mHandle, trackIndex)) {
            case TRACK_TYPE_AUDIO:
                //获取音频的采样率 和 和频道数。
                format = MediaFormat.createAudioFormat(mime, native_getAudioSampleRate(mHandle, trackIndex), native_getAudioChannelCount(mHandle, trackIndex));
                //如果SDK在24以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //获取当前轨道的真实的pcm编码。
                    int encoding = getAndroidPcmEncoding(native_getAudioSampleSize(mHandle, trackIndex));
                    // Only on API 24 and above; the encoding helper throws for widths other than
                    // 16 or 32, so such audio tracks fail here.
                    format.setInteger(StringDecoder.decode("pdn-meogncci"), encoding);
                }
                //获取音频编码延迟。
                long delay = native_getAudioEncodeDelay(mHandle, trackIndex);
                // The native delay is a long and is narrowed to int.
                format.setInteger(StringDecoder.decode("eddnalyo-rcee"), (int)(delay));
                break;
            case TRACK_TYPE_VIDEO:
                //设置当前轨道为视频轨道
                mVideoTrack = trackIndex;
                //获取视频的宽和高
                format = MediaFormat.createVideoFormat(mime, native_getVideoWidth(mHandle, trackIndex), native_getVideoHeight(mHandle, trackIndex));
                //然后获取视频的帧率
                int frameRate = native_getVideoFrameRate(mHandle, trackIndex);
                format.setInteger(StringDecoder.decode("ftaea-errm"), frameRate);
                break;
            default:
                // Unknown track types end up as an empty MediaFormat below, with no duration or
                // header.
                format = null;
                break;
        }
        //格式不为空时补充时长和头信息。
        if (format != null) {
            //将轨道时长从毫秒转换成微秒
            long durationMs = native_getTrackDurationMs(mHandle, trackIndex);
            // Converts milliseconds to microseconds, e.g. 2500 ms becomes 2,500,000. The header is
            // then read into a 128-byte direct buffer and exactly length bytes are copied into a
            // new buffer, so the format holds only the header bytes. A negative length makes
            // allocateDirect throw, and a length above 128 makes limit throw.
            format.setLong(StringDecoder.decode("dUnsrituoa"), durationMs * 1000);
            //创建具有环境字节顺序的指定容量的新直接字节缓冲区。
            ByteBuffer header = ByteBuffer.allocateDirect(128).order(ByteOrder.nativeOrder());
            //读取头数据，返回头的长度。
            int length = native_readHeader(mHandle, trackIndex, header, header.limit());
            //然后创建具有环境字节顺序的指定容量的新分配的直接字节缓冲区 因为上面的不一定是正确的长度...
            ByteBuffer headerCopy = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
            //用后指针重置到头儿。
            ((Buffer) header).rewind();
            //将limit设置为头的长度。
            ((Buffer) header).limit(length);
            //将头数据复制进 headerCopy。
            headerCopy.put(header);
            //用后指针重置到头儿。
            ((Buffer) headerCopy).rewind();
            //将头数据写入格式。
            format.setByteBuffer(StringDecoder.decode("c-d0s"), headerCopy);
        }
        else {
            //未知轨道类型，返回空的MediaFormat。
            format = new MediaFormat();
        }
        return format;
    }

    /**
     * @param path 媒体文件路径
     * @return 状态码
     */
    @Override
    public StatusCode2 prepare(String path) {
        //如果extractor已经准备好了。
        if (isExtractorReady()){
            // An extractor that is already ready returns at once; the path is ignored and nothing
            // is reopened.
            return NetworkCodes.PRIMARY;
        }
        //初始化或者覆原这些东西。
        mSampleTime.nanos = 0;
        // Clears per-file state before a new handle is created; mOffset and the step are left as
        // they were.
        mSampleDuration.nanos = 0;
        mPreviousSampleTime.nanos = 0;
        mFrameCount = 0;
        mVideoTrack = -1;
        //创建原生句柄
        mHandle = native_create();
        //如果extractor没有准备好。
        if (!isExtractorReady()){
            //创建失败，返回错误。
            return NetworkCodes.SECONDARY;
        }
        //用路径准备extractor。
        short status = native_prepare(mHandle, path);
        // A nonzero native status releases the new handle and is handed back inside a StatusCode2.
        if (status != 0) {
            //失败则释放。
            release();
            //返回错误状态
            return new StatusCode2(status, false);
        }
        return StatusCode2.SUCCESS;
    }

    /**
     * 读取目标缓冲区中当前样本的编码数据。
     * @param trackIndex 从中读取的音轨。
     * @param sampleBuffer 目标缓冲区中的样本数据。
     * @param offset 目标缓冲区中的偏移。
     * @return 返回样本的大小。
     */
    @Override
    public int read(int trackIndex, ByteBuffer sampleBuffer, int offset) {
        //如果extractor没有准备好。
        if (!isExtractorReady())
        {
            // Native reads may also return a negative size, in which case the buffer limit is left
            // at its capacity.
            return -1;
        }
        //将位置重置到开头。
        ((Buffer) sampleBuffer).clear();
        //读取样本数据，返回样本大小。
        int size = native_read(mHandle, trackIndex, sampleBuffer, offset, sampleBuffer.limit());
        //读取成功时将limit设置为样本大小。
        if (size >= 0) {
            ((Buffer) sampleBuffer).limit(size);
        }
        //视频轨道累计已读帧数。
        if (trackIndex == mVideoTrack){
            // Counts each read on the video track whatever size came back; this count drives the
            // offset ramp.
            mFrameCount++;
        }
        return size;
    }

    /**
     * Calling this again is harmless, because the handle check returns early once the handle is
     * zero.
     */
    @Override
    public void release() {
        if (!isExtractorReady())
        {
            return;
        }
        try {
            native_release(mHandle);
        }
        finally {
            // Runs even if the native release throws, so later calls always see the extractor as
            // not ready.
            mHandle = 0;
        }
    }

    /**
     * 带有特定补偿的搜索特性。
     * @param trackIndex 找到索引。
     * @param seekTime 穿梭的时间。
     * @param seekMode 穿梭的模式。
     * @return 是否成功
     */
    @Override
    public boolean seek(int trackIndex, Timestamp seekTime, int seekMode) {
        if (!isExtractorReady())
        {
            return false;
        }
        // Copies the value so the caller's timestamp is not changed by the adjustment below.
        mRealSeekTime.nanos = seekTime.nanos;
        // 视频轨道加上偏移量，并重置帧计数。
        if (trackIndex == mVideoTrack) {
            // Shifts the video target by the offset, e.g. 1000 ms with a 200 ms offset seeks to
            // 1200 ms; with -1500 ms it would be negative and is clamped to zero.
            mRealSeekTime.add(mOffset);
            // 为负时设置为0。
            if (mRealSeekTime.isNegative()){
                mRealSeekTime.nanos = 0;
            }
            // Restarts the offset ramp and the no-backwards clamp, so adjusted times start again
            // from the new position.
            mFrameCount = 0;
            mPreviousSampleTime.nanos = 0;
        }
        // The native seek takes milliseconds and reports success as 0.
        return native_seek(mHandle, trackIndex, mRealSeekTime.toMillis(), seekMode) == 0;
    }

    /**
     * 设置当前解码器的偏差。
     * @param offset 偏移的时间。
     * @return 总是返回true。
     */
    @Override
    public boolean setOffset(Timestamp offset) {
        //保存偏移量。
        mOffset.nanos = offset.nanos;
        // 根据偏移方向设置每帧的步进。
        if (mOffset.isNegative()) {
            // A negative step keeps frames times step the same sign as the offset, while the cap
            // compares absolute values.
            mOffsetStepTime.setMillis(-10L);
        }
        else if (offset.isPositive()) {
            mOffsetStepTime.setMillis(10L);
        }
        else {
            // A zero offset gives a zero step, and getSampleTime skips the adjustment anyway.
            mOffsetStepTime.setMillis(0L);
        }
        // Always reports success; there is nothing to check.
        return true;
    }

    /**
     * 检查extractor是否已经就绪。
     * @return 结果
     */
    private boolean isExtractorReady(){
        return mHandle != 0;
    }

    /**
     * Each native call after create takes the handle that create returned.
     */
    private native long native_create();
    private native short native_prepare(long handle, String path);

    private native int native_getTrackCount(long handle);
    private native String native_getTrackMimeType(long handle, int trackIndex);
    private native long native_getTrackDurationMs(long handle, int trackIndex);
    private native int native_getTrackType(long handle, int trackIndex);
    private native int native_getAudioChannelCount(long handle, int trackIndex);
    private native int native_getAudioSampleRate(long handle, int trackIndex);
    private native int native_getAudioSampleSize(long handle, int trackIndex);
    private native long native_getAudioEncodeDelay(long handle, int trackIndex);
    private native int native_getVideoWidth(long handle, int trackIndex);
    private native int native_getVideoHeight(long handle, int trackIndex);
    private native int native_getVideoFrameRate(long handle, int trackIndex);
    private native int native_readHeader(long handle, int trackIndex, ByteBuffer headerBuffer, int capacity);

    private native long native_getSampleDurationUs(long handle, int trackIndex);
    private native boolean native_isCodecConfig(long handle, int trackIndex);
    private native boolean native_isEndOfStream(long handle, int trackIndex);
    private native long native_getSamplePtsUs(long handle, int trackIndex);
    /**
     * read passes the buffer's limit after clear, i.e. its capacity, as the length.
     */
    private native int native_read(long handle, int trackIndex, ByteBuffer buffer, int offset, int length);

    private native int native_seek(long handle, int trackIndex, long seekTimeMs, int seekMode);
    private native void native_release(long handle);

    static {
        // Loads the native library once, when the class is initialised; the name is decoded at run
        // time.
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    /**
     * start and stop do nothing and always report success.
     */
    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }

}
