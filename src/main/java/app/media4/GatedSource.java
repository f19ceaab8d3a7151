/*
 * A one-pin TrackSourceBase that also listens to lifecycle and release events. onAcquired,
 * onStopped and onReleased do nothing with them. It replaces the base start and stop with its own
 * start and stop overrides.
 */
package app.media4;

import app.api.MediaInfo;
import app.api.Pin;
import app.api.ReleaseCallback;
import app.state.StateMachine;
import app.stream.Lifecycle;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

public final class GatedSource extends TrackSourceBase implements Lifecycle, ReleaseCallback.ReleaseListener {
    @Override
    public final void onAcquired() {

    }

    @Override
    public final void onBegin() {
        throw null;
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onTimestamp(Timestamp ts) {
        // A timestamp returns without effect once the running flag is set or the node has reached
        // STATE_RUNNING.
        if (!running.get() && !reached(StateMachine.State.STATE_RUNNING)) {
            throw null;
        }
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final MediaInfo onInit() {
        throw null;
    }

    @Override
    public final MediaInfo start(CompletionGate gate) {
        throw null;
    }

    @Override
    public final MediaInfo onPrepare() {
        throw null;
    }

    @Override
    public final Pin getTrack(int index) {
        return null;
    }

    @Override
    public final MediaInfo stop(CompletionGate gate) {
        throw null;
    }

    @Override
    public final void onReleased() {
    }

    protected GatedSource() {
        super(null);
    }
}
