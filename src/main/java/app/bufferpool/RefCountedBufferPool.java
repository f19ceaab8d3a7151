/*
 * Hands out buffers that count their holders. get takes a buffer from the parent pool, marks it in
 * use and raises its count; each release lowers the count, and only the release that brings it to
 * zero clears inUse and passes the buffer to the parent release. Every retain needs a matching
 * release.
 */
package app.bufferpool;

import app.state.FormatInfo;

import app.api.MediaBuffer;

import app.media3.TransformHolder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ref counted Buffers.
 */
public class RefCountedBufferPool extends DirectBufferPool{
    @Override
    public final MediaBuffer get() {

        // The cast relies on createBuffer below making only RefCountedBuffer instances; a null
        // result skips the marking and is returned as is.
        RefCountedBufferPool.RefCountedBuffer buffer = (RefCountedBufferPool.RefCountedBuffer) super.get();
        if(buffer != null){
            synchronized (buffer.lock){
                buffer.inUse.set(true);
                //increment ref count
                buffer.retain();
            }
        }
        return buffer;

    }

    @Override
    public PooledBuffer createBuffer(int index, FormatInfo info) {
        // get casts every buffer to RefCountedBuffer, so the pool makes those, without a delegate.
        return new RefCountedBuffer(this, info, index, null);
    }

    public static final class RefCountedBuffer extends DirectBufferPool.DirectBuffer{
        /**
         * Lock guarding the ref count
         */
        public final Object lock = new Object();

        public final AtomicBoolean inUse = new AtomicBoolean(false);

        public final AtomicInteger refCount = new AtomicInteger();

        public RefCountedBuffer(BufferPool holder, FormatInfo owner,int index, TransformHolder delegate) {
            super(holder, owner,index,delegate);
        }

        @Override
        public final void release() {
            synchronized (lock){
                //decrement ref count
                if(refCount.decrementAndGet() <= 0) {
                    inUse.set(false);
                    super.release();
                }
            }

        }

        public final void retain(){
            synchronized (lock){
                //increment ref count
                refCount.incrementAndGet();
            }
        }

    }
}
