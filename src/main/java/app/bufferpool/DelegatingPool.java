/*
 * Forwards the pool lifecycle and buffer requests to whatever allocator the holder's OutputPin
 * carries, while keeping its own capacity and reserve numbers locally. Each forwarding method
 * casts holder to OutputPin and reads allocator again on every call, so a replaced allocator takes
 * effect at once. A null allocator turns start, flush and release into no-ops, get into null and
 * isRunning into false. holder must be set before any forwarding call.
 */
package app.bufferpool;

import app.state.FormatInfo;

import app.api.MediaBuffer;
import app.api.CodecControl;
import app.api.Pin;

import filter.pin.OutputPin;

import com.prirerex.lite.vibe.app.ui.shared.api.contracts.markers.Marker;

/**
 * Delegating Buffer Pool delegating the data to provider
 */
public final class DelegatingPool implements CodecControl, Marker {


    /**
     * Available Buffer
     */
    public int capacity = 0;

    /**
     * Index reported by dequeueIndex
     */
    public int reserve = 0;
    /**
     * Holder
     */
    public Pin.Output holder;

    @Override
    public final void start() {
        CodecControl allocator = ((OutputPin) holder).allocator;
        if(allocator == null){
            return;
        }
        allocator.start();
    }

    @Override
    public final boolean configure(FormatInfo format) {
        // Accepts any format, including null; nothing is stored or compared, unlike
        // BufferPool.configure.
        return true;
    }

    @Override
    public final MediaBuffer get() {
        CodecControl allocator = ((OutputPin) holder).allocator;
        if(allocator == null){
            return null;
        }
        return allocator.get();
    }

    @Override
    public final void pause() {

    }
    /**
     * whether the allocator has started accepting requests
     */
    @Override
    public final boolean isRunning() {
        CodecControl allocator = ((OutputPin) holder).allocator;
        return allocator != null && allocator.isRunning();
    }

    /**
     * @param bufferSize number of slots, reported by getOutputCount
     */
    @Override
    public final boolean selectTrack(int bufferSize) {
        // There is no range check: a negative size is stored and returned by getOutputCount as
        // given.
        capacity = bufferSize;
        return true;
    }

    @Override
    public final int dequeueIndex() {
        return reserve;
    }

    @Override
    public final void flush() {
        CodecControl allocator = ((OutputPin) holder).allocator;
        if(allocator == null){
            return;
        }
        allocator.flush();
    }

    @Override
    public final boolean seek(int index) {
        // The index is stored as given, so reserve can drop or go negative, unlike
        // BufferPool.seek, which only grows it.
        reserve = index;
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
        CodecControl allocator = ((OutputPin) holder).allocator;
        if(allocator == null){
            return;
        }
        allocator.release();
    }
}
