/*
 * A named track whose lifecycle hooks all report SUCCESS, so the transitions in StateMachine
 * succeed unless a subclass overrides a hook. State changes are not passed on to anyone, because
 * NoOpStateMachine ignores them. The running flag follows the stop and prepare hooks, and the name
 * doubles as the description used in invalid-state errors.
 */
package app.state;

import StringDecoder.StringDecoder;

import app.api.MediaInfo;
import app.api.MediaTrack;
import app.api.ReleaseCallback;
import app.compat.ErrorKind;
import audio.sync.CompletionGate;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base track with a required name and a listener; lifecycle steps succeed by default.
 */
public abstract class BaseLiveRoomPresenter extends NoOpStateMachine implements MediaTrack {

    public final String name;
    public ReleaseCallback listener;
    /**
     * Set to true when stopping begins and back to false when a stop succeeds or preparing begins.
     * It stays true if the stop fails or the state check in stop throws.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    public BaseLiveRoomPresenter(String name) {
        // Both a null name and an empty name are rejected with NullPointerException.
        if (TextUtils.isEmpty(name)) {
            throw new NullPointerException(StringDecoder.decode("neann vmd  edasilioi"));
        }
        this.name = name;
    }

    @Override
    public MediaInfo onRelease() {
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onStart(CompletionGate gate) {
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onPrepare() {
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onStop(CompletionGate gate) {
        return ErrorKind.SUCCESS;
    }

    @Override
	public final void setListener2(ReleaseCallback listener) {
        this.listener = listener;
    }

    /**
     * @brief Called after a successful stop
     */
    @Override
	public final void onStopped() {
        running.set(false);
    }

    /**
     * @brief Called when stopping begins
     */
    @Override
	public final void onStopping() {
        running.set(true);
    }

    /**
     * @brief Called when preparing begins
     */
    @Override
	public final void onPreparing() {
        running.set(false);
    }

    @Override
	public final String describe() {
        return name;
    }

    @Override
    public final String getName() {
        return name;
    }

}
