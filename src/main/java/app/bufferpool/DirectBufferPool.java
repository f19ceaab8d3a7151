/*
 * Supplies BufferPool with buffers backed by a direct ByteBuffer that is created on the first
 * prepare. createBuffer passes the pool's reserve as the index, which PooledBuffer keeps as size,
 * so the byte capacity is fixed by the last seek before the buffer was created. For example,
 * seek(4096) and then get() on an empty pool yields a 4096-byte buffer in native byte order.
 * Length and timing stay on each DirectBuffer for the next user; release resets only the flags.
 */
package app.bufferpool;

import app.state.FormatInfo;

import audio.sync.Timestamp;

import app.api.FormatReceiver;

import buffer.BufferInfo;

import app.media3.MediaFormatHolder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Simple Pool providing defined direct buffer
 */
public class DirectBufferPool extends BufferPool {

    @Override
    public PooledBuffer createBuffer(int index, FormatInfo info) {
        return new DirectBuffer(this, info,index);
    }

    public static class DirectBuffer extends PooledBuffer {

        public final FormatReceiver delegate;

        public DirectBuffer(BufferPool holder, FormatInfo owner,int index) {
            super(holder,owner,index);
            // Without a delegate, getFormat returns null and setFormat does nothing.
            this.delegate = null ;
        }

        public DirectBuffer(BufferPool holder, FormatInfo owner,int index, FormatReceiver delegate) {
            super(holder,owner,index);
            this.delegate = delegate;
        }

        //internal
        @Override
        public final boolean prepare(){
            //no need to create if exists
            if(buffer != null){
                // A buffer that is returned and borrowed again keeps its existing ByteBuffer, so
                // its contents and position are not cleared here.
                return true;
            }
            //negative buffer size is not allowed
            if(size < 0){
                // Returning false makes BufferPool.get drop a newly created buffer, or put a
                // polled one back in the queue.
                return false;
            }
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
            return true;
        }


        /**
         * value reported by getSize
         */
        public int length = 0 ;

        public final Timestamp timestamp = new Timestamp(0L);

        public final Timestamp duration = new Timestamp(0L);

        public BufferInfo flags = BufferInfo.NONE;
        public ByteBuffer buffer;


        @Override
        public final int getSize() {
            return length;
        }

        @Override
        public final void setDuration(Timestamp duration) {
            this.duration.nanos = duration.nanos;
        }

        @Override
        public final void setFlags(int flags) {
            // The argument is stored in length, the value getSize reports.
            this.length = flags;
        }

        @Override
        public final BufferInfo getOutput() {
            return flags;
        }

        @Override
        public final void setOutput(BufferInfo flags) {
            this.flags = flags;
        }

        @Override
        public final Timestamp getPresentationTime() {
            return timestamp;
        }

        @Override
        public final void setPresentationTime(Timestamp presentationTimeUs) {
            // Only the nanos are copied into this buffer's own Timestamp, so the caller can reuse
            // its object afterwards.
            timestamp.nanos = presentationTimeUs.nanos;
        }

        @Override
        public final Timestamp getDuration() {
            return duration;
        }

        @Override
        public final FormatReceiver getFormat()  {
            return delegate;
        }

        @Override
        public final ByteBuffer getBuffer() {
            return buffer;
        }

        @Override
        public final void setFormat(MediaFormatHolder format) {
            if(delegate == null){
                return;
            }
            delegate.receive(format);
        }
    }
}
