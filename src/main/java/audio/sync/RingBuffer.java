package audio.sync;

import app.media.Marker;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class RingBuffer
implements Marker {
    public ByteBuffer data;
    public int readIndex;
    public int size;

    /**
     * Reads only up to the end of storage. A wrapped region needs a second call, and readIndex
     * returns to 0 on reaching capacity.
     */
    public final int read(int offset, ByteBuffer byteBuffer, int length) {
        int count = Math.min(length, Math.min(this.size, this.data.capacity() - this.readIndex));
        ByteBufferHelper.copyBuffer(this.data, this.readIndex, byteBuffer, offset, count);
        this.size -= count;
        this.readIndex += count;
        if (this.readIndex == this.data.capacity()) {
            this.readIndex = 0;
        }
        return count;
    }

    // Writes only into the contiguous region after the current end
    public final int write(int offset, ByteBuffer byteBuffer, int length) {
        int writeIndex = (this.readIndex + this.size) % this.data.capacity();
        // When the stored data wraps or fills the buffer, free space ends at readIndex; otherwise it ends at capacity.
        // For example, capacity 8, readIndex 6 and size 2 give writeIndex 0 and at most 6 bytes.
        int count = Math.min((this.readIndex > writeIndex || this.size == this.data.capacity() ? this.readIndex : this.data.capacity()) - writeIndex, length);
        int limit = byteBuffer.limit();
        ((Buffer)byteBuffer).limit(byteBuffer.capacity());
        ByteBufferHelper.copyBuffer(byteBuffer, offset, this.data, writeIndex, count);
        ((Buffer)byteBuffer).limit(limit);
        this.size += count;
        return count;
    }

    public final void discard(int count) {
        // Discarding more than is stored empties the buffer and rewinds it to index 0.
        if (count > this.size) {
            this.size = 0;
            this.readIndex = 0;
            return;
        }
        this.readIndex = (this.readIndex + count) % this.data.capacity();
        this.size -= count;
    }
}
