/*
 * OutputPin is the sending side of a pin link. connect negotiates a media type with a receiver,
 * sets up a buffer allocator for that type, and records the receiver as its peer. The allocator is
 * either shared from the receiver or freshly built. Subclasses supply alignment, type checks and
 * buffer counts for that negotiation. disconnect undoes the link, but only while the state machine
 * is in an idle, stopped or error state.
 */
package filter.pin;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaTrack;
import app.api.Pin;
import app.state.StateMachine;
import app.audio3.GameLobbyList;
import app.bufferpool.DirectBufferPool;
import app.media.Marker;
import app.state.FormatInfo;

import java.util.Vector;

/**
 * connect relies on subclasses for getAlignment, checkMediaType and getBufferCountFor: the first
 * and last size the allocator, and the middle one vets each candidate type.
 */
public abstract class OutputPin extends Pin.Sender
{
    /**
     * Set only after the receiver accepts through setConnected(true, this); null means unlinked,
     * which isConnected reports.
     */
    public Pin.Receiver connectedPin;
    /**
     * Set by bindAllocator at the end of a successful connect; disconnect releases it and sets it
     * back to null.
     */
    public CodecControl allocator;

    public abstract int getAlignment();

    @Override
    public final Pin.Receiver getPeer() {
        return this.connectedPin;
    }

    @Override
    public final boolean isConnected() {
        return null != this.connectedPin;
    }

    /**
     * Used when the receiver has no allocator or its allocator cannot be shared; connect treats a
     * null return as ALLOCATOR_NOT_CREATED.
     */
    public CodecControl createAllocator() {
        return new DirectBufferPool();
    }

    @Override
    public boolean disconnect() {
        // In any state not listed here, disconnect returns false and changes nothing.
        StateMachine.State[] allowedStates = {
                StateMachine.State.STATE_NONE, StateMachine.State.STATE_PREPARED,
                StateMachine.State.STATE_STOP, StateMachine.State.STATE_STOP_PREVIEW,
                StateMachine.State.STATE_ERROR
        };
        for (StateMachine.State allowed : allowedStates) {
            if (state.isIn(allowed)) {
                // If this pin is unlinked or the peer refuses, false is returned and both fields
                // stay as they were.
                if (!isConnected() || !connectedPin.disconnect()) {
                    return false;
                }
                connectedPin = null;
                allocator.release();
                allocator = null;
                return true;
            }
        }
        return false;
    }

    /**
     * mediaType is null when negotiation found no usable type.
     */
    public static final class ConnectResult implements Marker {
        public final ConnectionResult2 result;
        public final FormatInfo mediaType;

        public ConnectResult(ConnectionResult2 result, FormatInfo mediaType) {
            this.result = result;
            this.mediaType = mediaType;
        }
    }

    public abstract ConnectionResult2 checkMediaType(FormatInfo mediaType);
    public abstract int getBufferCountFor(FormatInfo mediaType);

    @Override
    public ConnectionResult2 connect(Pin.Receiver receiver) {
        // getClass throws NullPointerException for a null receiver before any negotiation starts.
        receiver.getClass();
        Pin.PinDirection inputDirection = Pin.PinDirection.PIN_DIRECTION_INPUT;
        Pin.PinDirection outputDirection = Pin.PinDirection.PIN_DIRECTION_OUTPUT;
        if (inputDirection == outputDirection) {
            return ConnectionResult2.PIN_TYPE_NOT_MATCHED;
        }
        if (outputDirection == inputDirection) {
            return ConnectionResult2.PIN_TYPE_NOT_MATCHED;
        }
        if (isConnected()) {
            return ConnectionResult2.PIN_ALREADY_CONNECTED;
        }
        Vector<FormatInfo> types = getMediaTypes();
        ConnectionResult2 result = ConnectionResult2.CONNECTED_FAILED;
        ConnectResult chosen = null;
        // Own media types are tried first; the receiver's are the fallback.
        if (types != null) {
            // A type wins only if receiver.connect and then checkMediaType both succeed; i equal
            // to size after the loop means none did. With types [A, B], where the receiver rejects
            // A but accepts B and B passes the check, i ends at 1 and B is chosen.
            int i = 0;
            while (true) {
                if (i >= types.size()) {
                    break;
                }
                result = receiver.connect(this, types.get(i));
                if (result == ConnectionResult2.CONNECTED_SUCCESS) {
                    result = checkMediaType(types.get(i));
                    if (result == ConnectionResult2.CONNECTED_SUCCESS) {
                        break;
                    }
                }
                i++;
            }
            if (i != types.size()) {
                receiver.setFormat(types.get(i));
                chosen = new ConnectResult(result, types.get(i));
            }
        }
        if (chosen == null) {
            // In this fallback, the own check runs before receiver.connect. If no type passes, the
            // last failing result is reported. If the receiver offers no list, the result from the
            // first pass is reported instead, or CONNECTED_FAILED if this pin had no list.
            Vector<FormatInfo> receiverTypes = receiver.getMediaTypes();
            if (receiverTypes != null) {
                ConnectionResult2 receiverResult = ConnectionResult2.CONNECTED_FAILED;
                for (FormatInfo type : receiverTypes) {
                    receiverResult = checkMediaType(type);
                    if (receiverResult != ConnectionResult2.CONNECTED_SUCCESS) {
                        continue;
                    }
                    receiverResult = receiver.connect(this, type);
                    if (receiverResult != ConnectionResult2.CONNECTED_SUCCESS) {
                        continue;
                    }
                    receiver.setFormat(type);
                    chosen = new ConnectResult(receiverResult, type);
                    break;
                }
                if (chosen == null) {
                    chosen = new ConnectResult(receiverResult, null);
                }
            } else {
                chosen = new ConnectResult(result, null);
            }
        }
        // On failure, the receiver is told it is not connected before the result is returned.
        if (chosen.result != ConnectionResult2.CONNECTED_SUCCESS) {
            receiver.setConnected(false, null);
            return chosen.result;
        }
        // The receiver is cast to BasePin. Its allocator is kept only if sharing is supported and
        // it accepts this pin's alignment (selectTrack) and buffer count (seek).
        CodecControl allocator = ((BasePin) receiver).getAllocator();
        FormatInfo format = chosen.mediaType;
        if (allocator == null || (supportsSharedAllocator() && allocator.selectTrack(getAlignment()) && allocator.seek(getBufferCountFor(format)))) {
            if (allocator == null) {
                allocator = createAllocator();
                // A fresh allocator must be configured for the format, accept alignment and count,
                // and attach to the receiver. If any step fails, it is released and dropped.
                if (allocator == null || !allocator.configure(format) || !allocator.selectTrack(getAlignment()) || !allocator.seek(getBufferCountFor(format)) || !((BasePin) receiver).tryAttachAllocator(allocator)) {
                    if (allocator != null) {
                        allocator.release();
                    }
                    allocator = null;
                }
            }
        } else {
            ((BasePin) receiver).reset();
            // When the receiver's allocator is refused, the receiver is reset and that allocator
            // is released before a fresh one is built.
            allocator.release();
            allocator = createAllocator();
            if (allocator == null || !allocator.configure(format) || !allocator.selectTrack(getAlignment()) || !allocator.seek(getBufferCountFor(format)) || !((BasePin) receiver).tryAttachAllocator(allocator)) {
                if (allocator != null) {
                    allocator.release();
                }
                allocator = null;
            }
        }
        if (allocator == null) {
            receiver.setConnected(false, null);
            return ConnectionResult2.ALLOCATOR_NOT_CREATED;
        }
        // The receiver gets the allocator, and the allocator is paused, before the receiver is
        // asked to confirm the link.
        receiver.setAllocator(allocator);
        allocator.pause();
        boolean connected = receiver.setConnected(true, this);
        if (connected) {
            connectedPin = receiver;
            if (!bindAllocator(allocator, format)) {
                return ConnectionResult2.CONNECTED_FAILED;
            }
        } else {
            disconnect();
        }
        return !connected ? ConnectionResult2.CONNECTED_FAILED : ConnectionResult2.CONNECTED_SUCCESS;
    }

    @Override
    public final CodecControl getAllocator() {
        return this.allocator;
    }

    @Override
    public boolean canSkipAllocator() {
        return false;
    }

    /**
     * Adopts the allocator as this pin's own. An override returning false makes connect report
     * CONNECTED_FAILED.
     */
    public boolean bindAllocator(CodecControl allocator, FormatInfo mediaType) {
        new FormatInfo(mediaType);
        this.allocator = allocator;
        return true;
    }

    /**
     * GameLobbyList.FrameOutput pins never share the receiver's allocator, so connect always
     * builds them a fresh one.
     */
    public boolean supportsSharedAllocator() {
        return !(this instanceof GameLobbyList.FrameOutput);
    }

    public OutputPin(MediaTrack track) {
        super(track);
    }
}
