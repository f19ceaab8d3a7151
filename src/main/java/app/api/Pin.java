package app.api;

import app.state.FormatInfo;

import java.util.Vector;

/**
 * A connection point of a media-pipeline node ({@link MediaTrack}). A {@link Sender} (output)
 * connects to a {@link Receiver} (input): the two agree on a {@link FormatInfo} and an allocator
 * ({@link CodecControl}) for the buffers, and the sender then pushes frames to the receiver.
 * Connecting and disconnecting depend on the owning node's state, read through {@link #state}.
 */
public abstract class Pin {

    /** Which end of a connection a pin is. */
    public enum PinDirection {
        PIN_DIRECTION_INPUT,
        PIN_DIRECTION_OUTPUT
    }

    /** The node this pin belongs to. */
    public final MediaTrack track;

    /** The owning node's life cycle, which connect and disconnect consult. */
    public final MediaTrack state;

    /** The node this pin belongs to, as the diagnostics read it. */
    public final MediaTrack node;

    public Pin(MediaTrack track) {
        this.track = track;
        this.state = track;
        this.node = track;
    }

    public abstract PinDirection getDirection();

    public final boolean isInput() {
        return getDirection() == PinDirection.PIN_DIRECTION_INPUT;
    }

    public abstract boolean isConnected();

    public abstract Pin getPeer();

    public abstract boolean disconnect();

    public abstract CodecControl getAllocator();

    /** True when frames may pass without an allocator being agreed. */
    public abstract boolean canSkipAllocator();

    /** A pin the node may leave unconnected. */
    public boolean isOptional() {
        return false;
    }

    /**
     * True for a pin a graph snapshot (app.diag.DiagnosticCollector) always takes in, connected or
     * not; no pin asks for that, so false.
     */
    public boolean isAlwaysIncluded() {
        return false;
    }

    /** The formats this pin offers, in order of preference; null when it offers none. */
    public Vector<FormatInfo> getFormats() {
        return null;
    }

    /** The formats tried during a connect: those of {@link #getFormats()}. */
    public Vector<FormatInfo> getMediaTypes() {
        return getFormats();
    }

    /** An input pin seen from outside: the sender it is connected to. */
    public interface Input {
        Sender getSourcePin();
    }

    /** An output pin seen from outside: the receiver it is connected to. */
    public interface Output {
        Receiver getConnectedPin();
    }

    /** The input pin a graph connects an output to (the pipeline's name for a receiver). */
    public interface Sink extends Input {
    }

    /** The output pin a graph connects from (the pipeline's name for a sender). */
    public interface Entry extends Output {
        Vector<FormatInfo> getFormats();
    }

    /** The receiving (input) end of a connection. */
    public abstract static class Receiver extends Pin implements Sink {

        public Receiver(MediaTrack track) {
            super(track);
        }

        @Override
        public PinDirection getDirection() {
            return PinDirection.PIN_DIRECTION_INPUT;
        }

        /** Asked by the sender whether this pin takes the media type. */
        public abstract ConnectionResult2 connect(Sender sender, FormatInfo mediaType);

        @Override
        public abstract Sender getPeer();

        /** Told by the sender whether the connection was made; returns whether it stands. */
        public abstract boolean setConnected(boolean connected, Sender peer);

        public abstract void setFormat(FormatInfo mediaType);

        public abstract void setAllocator(CodecControl allocator);

        @Override
        public Sender getSourcePin() {
            return getPeer();
        }

        /** The sink that takes the frames (filter.pin.SinkPin), or null when this pin is not one. */
        public FrameQueue asSink() {
            return null;
        }

        /** The frame queue behind this pin: its sink, or null. */
        public final FrameQueue getQueue() {
            return asSink();
        }
    }

    /** The sending (output) end of a connection. */
    public abstract static class Sender extends Pin implements Entry {

        public Sender(MediaTrack track) {
            super(track);
        }

        @Override
        public PinDirection getDirection() {
            return PinDirection.PIN_DIRECTION_OUTPUT;
        }

        /** Negotiates the format and allocator with the receiver and connects to it. */
        public abstract ConnectionResult2 connect(Receiver receiver);

        @Override
        public abstract Receiver getPeer();

        @Override
        public Receiver getConnectedPin() {
            return getPeer();
        }
    }

    /**
     * The types the node rewrites' "connection made" hooks name as their second argument
     * (onConnected(boolean, Owner), onConnect(boolean, Allocator), handleConnection(boolean,
     * CompletionCallback)). No hook caller passes one yet (BasePin.setConnected calls no hook), and
     * the hooks call nothing on them.
     */
    public interface Owner {
    }

    public interface Allocator {
    }

    public interface CompletionCallback {
    }

    /** The second argument of MultiTrackOutput's track hook, connect(boolean, Callback); nothing is called on it. */
    public interface Callback {
    }

    /** The second argument of AnchorActionHandler's input hook, connect(boolean, ConnectionListener); nothing is called on it. */
    public interface ConnectionListener {
    }
}
