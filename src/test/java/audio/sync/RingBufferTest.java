package audio.sync;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import org.junit.Test;

public class RingBufferTest {

    private static RingBuffer ring(int capacity, int readIndex, int size) {
        RingBuffer r = new RingBuffer();
        r.data = ByteBuffer.allocate(capacity);
        r.readIndex = readIndex;
        r.size = size;
        return r;
    }

    /** With wrapped data, a write fills only the gap from index 0 up to readIndex. */
    @Test
    public void writeStopsAtReadIndexWhenWrapped() {
        RingBuffer r = ring(8, 6, 2);
        ByteBuffer src = ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        src.limit(3);
        assertEquals(6, r.write(0, src, 10));
        assertEquals(8, r.size);
        assertEquals(1, r.data.get(0));
        assertEquals(6, r.data.get(5));
        assertEquals(3, src.limit());
    }

    /** A write into an unwrapped buffer stops at capacity. */
    @Test
    public void writeStopsAtCapacity() {
        RingBuffer r = ring(8, 2, 3);
        assertEquals(3, r.write(0, ByteBuffer.wrap(new byte[10]), 10));
        assertEquals(6, r.size);
    }

    /** A full buffer accepts nothing, so unread data is not overwritten. */
    @Test
    public void writeIntoFullBufferWritesNothing() {
        RingBuffer r = ring(8, 3, 8);
        r.data.put(3, (byte) 42);
        assertEquals(0, r.write(0, ByteBuffer.wrap(new byte[] {9, 9, 9, 9}), 4));
        assertEquals(8, r.size);
        assertEquals(42, r.data.get(3));
    }

    /** A read stops at the end of storage and rewinds readIndex to 0 there. */
    @Test
    public void readStopsAtEndAndWraps() {
        RingBuffer r = ring(8, 6, 4);
        r.data.put(6, (byte) 42).put(7, (byte) 43);
        ByteBuffer out = ByteBuffer.allocate(8);
        assertEquals(2, r.read(0, out, 8));
        assertEquals(0, r.readIndex);
        assertEquals(2, r.size);
        assertEquals(42, out.get(0));
        assertEquals(43, out.get(1));
    }

    /** Discard wraps modulo capacity; discarding more than stored empties and rewinds. */
    @Test
    public void discardWrapsOrEmpties() {
        RingBuffer r = ring(8, 6, 5);
        r.discard(3);
        assertEquals(1, r.readIndex);
        assertEquals(2, r.size);
        r.discard(5);
        assertEquals(0, r.readIndex);
        assertEquals(0, r.size);
    }
}
