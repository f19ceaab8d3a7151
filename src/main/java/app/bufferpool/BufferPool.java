package app.bufferpool;

import app.state.FormatInfo;

import app.api.MediaBuffer;
import app.api.CodecControl;

import com.prirerex.lite.vibe.app.ui.shared.api.contracts.markers.Marker;

import buffer.BufferInfo;

import StringDecoder.StringDecoder;

import app.device.util.AppUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pool backed Input Allocation
 */
public abstract class BufferPool implements CodecControl, Marker {

    /**
     * Lock used to wait for buffers returned to the pool
     */
    public final Object lock = new Object();
    /**
     * Buffers returned to the pool
     */
    public ArrayBlockingQueue<PooledBuffer> queue;

    /**
     * Format of buffers
     */
    public FormatInfo owner;
    /**
     * Maximum number of buffers
     */
    public int capacity = 0;

    /**
     * Value passed to createBuffer; only grows
     */
    public int reserve = 0;

    /**
     * running notifier flag
     */
    public final AtomicBoolean running = new AtomicBoolean(true);

    /**
     * released notifier flag
     */
    public final AtomicBoolean released = new AtomicBoolean(false);

    /** Number of buffers created so far. */
    public int borrowed = 0;

    /**
     * Only sets running. A released flag stays set.
     */
    @Override
    public final void start() {
        running.set(true);
    }

    @Override
    public final boolean configure(FormatInfo format) {
        // The first call accepts any format. After that, only an equal format is accepted.
        if (owner != null && !owner.equals(format)) {
            return false;
        }
        owner = format;
        return true;
    }

    @Override
    public MediaBuffer get() {
        PooledBuffer buffer = null;
        // while running and below capacity, create a new one
        if (running.get() && borrowed < capacity && queue.isEmpty()) {
            // The current reserve is passed as the index, which DirectBuffer uses as its byte
            // size.
            PooledBuffer created = createBuffer(reserve, owner);
            // A failed create or prepare does not count toward borrowed, and falls back to the
            // queue.
            if (created != null && created.prepare()) {
                borrowed++;
                return created;
            }
            // No buffer was ever created, so none can come back. Return null instead of waiting.
            if (borrowed <= 0) { // completely starved
                return null;
            }
        }
        // Counts down in 10 ms steps from Integer.MAX_VALUE, so in practice it waits until flush
        // or release.
        int timeout = Integer.MAX_VALUE;
        while(timeout > 0 ){
            // if we got sth
            PooledBuffer polled = queue.poll();
            if(polled != null){

                // A buffer that fails prepare goes back to the queue, and this call returns null.
                if (!polled.prepare()){
                    //zombie
                    queue.offer(polled);
                }else{
                    buffer = polled;
                }
                return buffer;
            }
            //if not, wait while running and not released
            if(running.get() && !released.get()){
                synchronized (lock){
                    try {
                        // Short slices let a flush, which sends no notify, be seen within 10 ms.
                        lock.wait(10L);
                    } catch (InterruptedException ignore) {
                        Thread.currentThread().interrupt();
                        return null;
                    }
                    timeout -= 10;
                }
                continue;
            }
            AppUtils.logDebug(StringDecoder.decode("AArlscctotbaolrat"),
                    StringDecoder.decode("ga nu PelneelgiuR rmmrik a,cntt u nega=nd") + running + StringDecoder.decode(" ie=naes Rmgl ") + released);
            break;
        }
        return null;
    }

    @Override
    public void pause() {
    }

    /**
     * whether the allocator has started accepting requests
     */
    @Override
    public final boolean isRunning() {
        return running.get();
    }

    /**
     * @param bufferSize number of slot to be initialized prior to other writing , allocating won't more than this
     */
    @Override
    public final boolean selectTrack(int bufferSize) {
        //negative
        if(bufferSize < 0){
            return false;
        }
        //already sized
        if(queue != null && capacity >= bufferSize){
            return true;
        }
        // Growing replaces the queue, which drops buffers waiting
        // in it. An equal or smaller size is ignored.
        capacity = bufferSize;
        queue = new ArrayBlockingQueue<>(bufferSize);
        return true;
    }

    @Override
    public final int dequeueIndex() {
        return reserve;
    }

    @Override
    public final void flush() {
        // Stops creation and waiting. Buffers already queued can still be polled.
        running.set(false);
    }

    @Override
    public final boolean seek(int index) {
        //negative
        if(index < 0){
            return false;
        }

        // reserve only grows. A smaller index returns true but changes nothing.
        if(reserve < index) {
            reserve = index;
        }
        return true;
    }

    /**
     * @return max number that could be allocated for this allocator, if specified
     */
    @Override
    public final int getOutputCount() {
        return capacity;
    }

    @Override
    public final void release() {
        // Wakes one waiter before the queue is cleared and released is set.
        synchronized (lock){
            lock.notify();
        }
        queue.clear();
        released.set(true);
    }

    /**
     * index is the pool's reserve. Returning null makes get fall back to the queue.
     */
    public abstract PooledBuffer createBuffer(int index, FormatInfo info);

    public static abstract class PooledBuffer
    implements MediaBuffer , Marker {

        public final BufferPool holder;

        public final int size;
        public final FormatInfo owner;

        public PooledBuffer(BufferPool holder, FormatInfo owner,int size) {
            this.holder = holder;
            this.owner = owner;
            this.size = size;
        }

        @Override
        public int getIndex() {
            // Reports the size given at construction.
            return size;
        }

        @Override
        public FormatInfo getCryptoInfo() {
            return owner;
        }

        @Override
        public void release() {
            // Flags are reset before the buffer is offered back.
            setOutput(BufferInfo.NONE);
            //add to available
            BufferPool holder = this.holder;
            // A second release of a buffer already queued throws instead of queuing it twice.
            if(!holder.queue.contains(this)) {
                holder.queue.offer(this);
                synchronized (holder.lock){
                    holder.lock.notify();
                }
            }else{
                throw new RuntimeException(StringDecoder.decode("c caanitasekdePgniamo"));
            }
        }
        //internal

        public abstract boolean prepare();
    }
}
