package filter.pin;

import app.api.FrameQueue;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.MediaTrack;
import app.api.Pin;
import app.state.StateMachine;
import app.compat.ErrorKind;
import app.state.NamedState;
import audio.sync.Timestamp;

public abstract class SinkPin extends BasePin implements FrameQueue
{
    public SinkPin(MediaTrack track) {
        super(track);
    }

    /**
     * While the acquired flag is set or the node is stopped, the buffer is released here and the
     * drop is reported as SUCCESS. Otherwise the buffer is handed to processSample.
     */
    public final MediaInfo deliverSample(MediaBuffer mediaBuffer) {
        if (((NamedState) this.state).acquired.get() || this.state.isIn(StateMachine.State.STATE_STOP)) {
            mediaBuffer.release();
            return ErrorKind.SUCCESS;
        }
        return processSample(mediaBuffer);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /** A sink that keeps no queue of its own is never full. */
    @Override
    public boolean isFull() {
        return false;
    }

    /** A sink that keeps no queue of its own takes any start time. */
    @Override
    public boolean offer(Timestamp timestamp) {
        return true;
    }

    /** The node's set-up on this pin; a sink with none to do reports success. */
    public boolean handleInit() {
        return true;
    }

    /** Drops what the node still holds for this pin; a sink that holds nothing reports success. */
    public boolean handleFlush() {
        return true;
    }

    /** Moves the node's position to timestamp; a sink with no position of its own reports success. */
    public boolean handleSeek(Timestamp timestamp) {
        return true;
    }

    /*
     * The "connection made" hook under the names and signatures the node rewrites override:
     * Filter's adapter, ThemeProcessor's input port and AppContext's video input.
     * Each returns whether the connection stands; here nothing is set up, so connected is
     * returned as given. Nothing calls them yet (BasePin.setConnected calls no hook).
     */
    public boolean handleConnection(boolean connected, Pin.CompletionCallback callback) {
        return connected;
    }

    public boolean onConnect(boolean connected, Pin.Allocator allocator) {
        return connected;
    }

    public boolean onConnect(boolean connected, Pin.Owner owner) {
        return connected;
    }

    /** The same hook under the name and signature MultiTrackOutput's track overrides. */
    public boolean connect(boolean connected, Pin.Callback callback) {
        return connected;
    }

    /** The same hook under the signature AnchorActionHandler's input port overrides. */
    public boolean connect(boolean connected, Pin.ConnectionListener listener) {
        return connected;
    }

    /**
     * The hook MultiTrackOutput's track overrides when the pipeline activates its pins: whether the
     * pin is still usable. Nothing here tracks that, so it answers true.
     */
    public boolean activate() {
        return true;
    }

    public abstract MediaInfo processSample(MediaBuffer mediaBuffer);

    @Override
    public final SinkPin asSink() {
        return this;
    }
}
