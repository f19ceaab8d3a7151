/*
 * Wraps a subclass's decoder buffer in a ByteBufferReader. toReader requires the object to be a
 * DecoderOptions instance and rewinds the buffer to position 0 before wrapping it.
 */
package app.buffer;

import app.options.DecoderOptions;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ByteBufferSource {

    public final com.github.penfeizhou.animation.io.ByteBufferReader toReader() throws IOException {
        ByteBuffer buffer = ((DecoderOptions) this).buffer;
        // calls Buffer.position(int) rather than the covariant ByteBuffer override
        ((Buffer) buffer).position(0);
        return new com.github.penfeizhou.animation.io.ByteBufferReader(buffer);
    }
}
