package app.options;

import app.buffer.ByteBufferSource;

import java.nio.ByteBuffer;

/** A ByteBufferSource over a buffer already in memory; toReader reads it from the start. */
public class DecoderOptions extends ByteBufferSource {
    public final ByteBuffer buffer;

    public DecoderOptions(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
