/*
 * Receiving end of a pin link: it keeps the sending peer, the agreed format and a buffer allocator
 * that is built on first use. connect and disconnect act only while the node is stopped or
 * prepared. connect leaves the media type check to the subclass. setFormat stores the format that
 * getAllocator later sizes a new allocator from, using the subclass's alignment and buffer count.
 * disconnect clears peer, format and allocator together, so the next link starts from nothing.
 */
package filter.pin;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaTrack;
import app.api.Pin;
import app.state.StateMachine;
import app.bufferpool.BufferPool;
import app.bufferpool.DirectBufferPool;
import app.state.FormatInfo;

public abstract class BasePin extends Pin.Receiver
{
    public Pin.Sender peer;
    public CodecControl allocator;
    public FormatInfo format;

    @Override
    public final ConnectionResult2 connect(Pin.Sender sender, FormatInfo mediaType) {
        // In any state but stopped or prepared, the link is refused with NODE_STATE_NOT_MATCHED
        // before the media type is looked at.
        if (this.state.isNot(StateMachine.State.STATE_STOP) && this.state.isNot(StateMachine.State.STATE_PREPARED)) {
            return ConnectionResult2.NODE_STATE_NOT_MATCHED;
        }
        // getClass makes a null sender throw NullPointerException before any check runs.
        sender.getClass();
        Pin.PinDirection direction = Pin.PinDirection.PIN_DIRECTION_INPUT;
        return checkMediaType(mediaType);
    }

    public abstract int getAlignment();

    @Override
    public final CodecControl getAllocator() {
        FormatInfo formatInfo = this.format;
        // Before setFormat, or after disconnect clears the format, there is nothing to size a pool
        // by, so no allocator is built.
        if (formatInfo == null) {
            return null;
        }
        if (this.allocator == null) {
            CodecControl created = createAllocator(formatInfo);
            this.allocator = created;
            // Here the results of selectTrack and seek are not checked, so a built allocator is
            // kept even if it turns down the alignment or count.
            if (null != created) {
                created.selectTrack(getAlignment());
                this.allocator.seek(getBufferCount());
            }
        }
        return this.allocator;
    }

    public abstract int getBufferCount();

    @Override
    public final Pin.Sender getPeer() {
        return this.peer;
    }

    @Override
    public final boolean isConnected() {
        return null != this.peer;
    }

    /**
     * Only the allocator is dropped; peer and format stay, so the next getAllocator builds a new
     * pool from the same format.
     */
    public void reset() {
        this.allocator = null;
    }

    @Override
    public boolean setConnected(boolean connected, Pin.Sender peer) {
        if (connected) {
            this.peer = peer;
        } else {
            // On disconnect the requested flag is returned, whether or not disconnect was allowed
            // in the current state.
            disconnect();
        }
        return connected;
    }

    @Override
    public void setFormat(FormatInfo mediaType) {
        this.format = mediaType;
    }

    @Override
    public boolean canSkipAllocator() {
        return false;
    }

    @Override
    public final void setAllocator(CodecControl allocator) {
        this.allocator = allocator;
    }

    public final boolean tryAttachAllocator(CodecControl allocator) {
        // An allocator is never replaced here; the new one must accept the alignment and then the
        // buffer count, else it stays unattached and false is returned.
        if (this.allocator != null) {
            return false;
        }
        if (!allocator.selectTrack(getAlignment())) {
            return false;
        }
        if (!allocator.seek(getBufferCount())) {
            return false;
        }
        this.allocator = allocator;
        return true;
    }

    public BasePin(MediaTrack track) {
        super(track);
    }

    /**
     * The default allocator is a DirectBufferPool configured for the given format.
     */
    public CodecControl createAllocator(FormatInfo mediaType) {
        BufferPool allocator = new DirectBufferPool();
        allocator.configure(mediaType);
        return allocator;
    }

    @Override
    public boolean disconnect() {
        // Same state rule as connect: in any other state the link is kept and false is returned.
        if (this.state.isNot(StateMachine.State.STATE_STOP) && this.state.isNot(StateMachine.State.STATE_PREPARED)) {
            return false;
        }
        this.peer = null;
        this.format = null;
        this.allocator = null;
        return true;
    }

    public abstract ConnectionResult2 checkMediaType(FormatInfo mediaType);
}
