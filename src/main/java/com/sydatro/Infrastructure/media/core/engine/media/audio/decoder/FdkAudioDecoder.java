/*
 * Wraps a native audio decoder behind the Decoder interface, with all state held in one native
 * handle. prepare has to run first: it reads the MediaFormat, rejects a format whose mime string
 * does not equal the expected constant or that has no csd0 buffer, and builds the handle from csd0
 * and an optional profile value. fillFrame then feeds encoded bytes, and readDecodedFrame and
 * drainDecodedData fill caller buffers with decoded output. flush resets the native state and
 * release frees it. Each method checks the handle first, so any call before prepare or after
 * release returns -1 or does nothing.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.decoder;

import app.media.codec.Decoder;

import app.media.Marker;

import app.state.FormatInfo;

import android.media.MediaCodec.BufferInfo;

import StringDecoder.StringDecoder;

import android.media.MediaFormat;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FdkAudioDecoder implements Decoder, Marker {
    static {
        // Runs once when the class loads. If the library cannot be loaded, class initialisation
        // fails before any instance exists.
        System.loadLibrary(StringDecoder.decode("ajaumbei_odjr"));
    }

    /**
     * Zero means not prepared or already released. Every public method branches on this value.
     */
    private long mHandle;

    @Override
    public int drainDecodedData(ByteBuffer byteBuffer) {
        if (mHandle == 0) {
            return -1;
        }
        // Rewinds to position zero and passes the full capacity as the byte limit, so any position
        // or limit the caller set is ignored.
        byteBuffer.rewind();
        return native_drainDecodedData(mHandle, byteBuffer, byteBuffer.capacity());

    }

    @Override
    public int fillFrame(ByteBuffer byteBuffer, int length, BufferInfo bufferInfo) {
        if (mHandle == 0) {
            return -1;
        }
        // The result is whatever the native call returns. -1 is also used here for a missing
        // handle.
        return native_fillFrame(mHandle, byteBuffer, length);
    }

    @Override
    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    @Override
    public boolean prepare(FormatInfo formatInfo) {
        // A second prepare on a live handle is refused rather than replacing it. Call release
        // before preparing again.
        if (mHandle != 0) {
            return false;
        }
        // Assumes formatInfo.format holds a MediaFormat. Any other object throws
        // ClassCastException here.
        MediaFormat mediaFormat = (MediaFormat) formatInfo.format;
        String mimeType = mediaFormat.getString(StringDecoder.decode("miem"));
        if (!StringDecoder.decode("a4dlmimtu/-aoap")
                .equals(mimeType)) {
            return false;
        }

        // Stays 0 if the key is absent or getInteger throws. The int is widened to long and passed
        // as the flags argument of native_create.
        long profile = 0L;
        try {
            profile = mediaFormat.getInteger(StringDecoder.decode("eddnalyo-rcee"));
        } catch (Exception e) {
        }

        ByteBuffer csd0 = mediaFormat.getByteBuffer(StringDecoder.decode("c-d0s"));
        if (csd0 == null) {
            return false;
        }

        // the native decoder needs a direct buffer
        if (!csd0.isDirect()) {
            // Copies only the remaining bytes into a new direct buffer in native order. For
            // example, a heap csd0 at position 4 with 10 bytes remaining gives a 10-byte direct
            // buffer.
            ByteBuffer decoderSpecificInfo = ByteBuffer.allocateDirect(csd0.remaining()).order(ByteOrder.nativeOrder());
            ByteBufferHelper.copyBuffer(csd0, csd0.position(), decoderSpecificInfo, decoderSpecificInfo.position(), csd0.remaining());
            csd0 = decoderSpecificInfo;
        }
        // Matters when csd0 was already direct and came straight from the format: after the
        // rewind, remaining counts from position zero up to the limit.
        csd0.rewind();

        // A zero handle from native means creation failed, and prepare then reports false.
        mHandle = native_create(csd0, csd0.remaining(), profile);
        return mHandle != 0;
    }

    @Override
    public int readDecodedFrame(ByteBuffer byteBuffer) {
        if (mHandle == 0) {
            return -1;
        }
        // Same rewind-and-capacity rule as drainDecodedData.
        byteBuffer.rewind();
        return native_readDecodedFrame(mHandle, byteBuffer, byteBuffer.capacity());

    }

    @Override
    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block clears the handle even if the native release throws, so a later
        // release is a no-op instead of a second free.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    private native long native_create(ByteBuffer decoderSpecificInfo, int decoderSpecificInfoSize, long flags);

    private native int native_drainDecodedData(long handle, ByteBuffer byteBuffer, int maxBytes);

    private native int native_fillFrame(long handle, ByteBuffer encoded, int length);

    private native int native_flush(long handle);

    private native int native_readDecodedFrame(long handle, ByteBuffer byteBuffer, int maxBytes);

    private native void native_release(long handle);
}
