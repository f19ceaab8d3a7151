package filter.pin;

import app.api.FrameQueue;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.MediaTrack;
import app.state.StateMachine;
import app.compat.ErrorKind;
import app.state.NamedState;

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

    public abstract MediaInfo processSample(MediaBuffer mediaBuffer);

    @Override
    public final SinkPin asSink() {
        return this;
    }
}
