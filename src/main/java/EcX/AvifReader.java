/*
 * Wraps another Reader and keeps its remaining bytes in one direct ByteBuffer, so a decoder can be
 * built from a single buffer. The buffer is filled on the first call only, and every call returns
 * it rewound to position zero.
 */
package EcX;

import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AvifReader extends com.github.penfeizhou.animation.io.FilterReader {

    public ByteBuffer buffer = null;

    public AvifReader(Reader reader) {
        super(reader);
    }

    // Reads the whole remaining input once into a direct buffer and reuses it afterwards.
    public final ByteBuffer readAllBuffer() throws IOException {
        if (buffer == null) {
            // The array size is whatever available() reports at that moment.
            int length = available();
            byte[] bytes = new byte[length];
            read(bytes, 0, bytes.length);
            buffer = ByteBuffer.allocateDirect(bytes.length);
            buffer.put(bytes);
            ((Buffer) buffer).flip();
        }
        ((Buffer) buffer).rewind();
        return buffer;
    }
}
