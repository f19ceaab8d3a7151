/*
 * Declares decoder operations for preparing from a format, filling input frames, reading or
 * draining decoded data, flushing and releasing.
 */
package app.media.codec;

import android.media.MediaCodec.BufferInfo;

import app.state.FormatInfo;

import java.nio.ByteBuffer;

public interface Decoder {
    int drainDecodedData(ByteBuffer buffer);
    int fillFrame(ByteBuffer buffer, int remaining, BufferInfo bufferInfo);
    void flush();
    boolean prepare(FormatInfo formatInfo);
    int readDecodedFrame(ByteBuffer buffer);
    void release();
}
