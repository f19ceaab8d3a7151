package app.io;

import com.github.penfeizhou.animation.io.ByteBufferWriter;

/**
 * The animation library's ByteBufferWriter under the names LittleEndianWriter uses: the int is the
 * size the buffer is reset to (the writer's default buffer is kept when it is already larger, so
 * it starts empty at position 0); writeByte puts one byte at the current position.
 */
public class ReaderOptions extends ByteBufferWriter {

    public ReaderOptions(int capacity) {
        super();
        reset(capacity);
    }

    public final void writeByte(byte value) {
        putByte(value);
    }
}
