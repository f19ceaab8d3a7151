package app.bufferpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.MediaBuffer;

import org.junit.Test;

/** Buffers handed out by a ref-counted pool. */
public class RefCountedBufferPoolTest {

    /** A pool of one 4096-byte buffer hands out a ref-counted buffer holding one reference. */
    @Test
    public void getHandsOutARefCountedBuffer() {
        RefCountedBufferPool pool = new RefCountedBufferPool();
        pool.selectTrack(1);
        pool.seek(4096);

        MediaBuffer buffer = pool.get();

        assertTrue(buffer instanceof RefCountedBufferPool.RefCountedBuffer);
        assertEquals(1, ((RefCountedBufferPool.RefCountedBuffer) buffer).refCount.get());
        assertEquals(4096, buffer.getBuffer().capacity());
    }
}
