/*
 * A lifecycle state machine. Each public transition checks the current state, calls a subclass
 * hook, and then moves to the target state or to STATE_ERROR based on the hook's isKeyFrame
 * result, reporting each change through onStateChanged. A failed result is kept in lastResult for
 * later error messages. Calling a transition from a state it does not allow throws
 * IllegalStateException.
 */
package app.state;

import StringDecoder.StringDecoder;

import app.api.MediaInfo;
import app.api.StatefulComponent;
import app.api.StatefulComponent.State;
import app.compat.ErrorKind;
import app.media.Marker;
import audio.sync.CompletionGate;

public abstract class StateMachine implements StatefulComponent, Marker {
    public MediaInfo lastResult = ErrorKind.SUCCESS;
    public volatile State state = State.STATE_NONE;

    @Override
    public final boolean isNotIn(State in) {
        return state != in;
    }

    /**
     * Always throws. The message carries lastResult's timestamp, the hash code, describe() and the
     * current state's name.
     */
    public final void throwInvalidState() {
        throw new IllegalStateException(lastResult.getTimestamp() + StringDecoder.decode(", ") + hashCode() + StringDecoder.decode(", ") + describe() + StringDecoder.decode("  st tr aneseuCtri") + state.name());
    }

    public void onStopping() {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    @Override
	public final MediaInfo start(CompletionGate gate) {
        // Valid only from PREPARED or PREVIEW; RUNNING is treated as already started.
        if (isIn(State.STATE_RUNNING)) {
            gate.arrive(this);
            return ErrorKind.SUCCESS;
        } else if (isNotIn(State.STATE_PREPARED) && isNotIn(State.STATE_PREVIEW)) {
            // Arrives at the gate before throwing, so the gate is not left waiting on this
            // component.
            gate.arrive(this);
            throwInvalidState();
            return null;
        } else {
            State prev = state;
            // In the allowed case the gate is passed to onStart rather than arrived at here.
            MediaInfo result = onStart(gate);
            if (result.isKeyFrame()) {
                state = State.STATE_RUNNING;
                onStateChanged(prev, state);
                onStarted();
            } else {
                state = State.STATE_ERROR;
                onStateChanged(prev, state);
                lastResult = result;
            }
            return result;
        }
    }

    @Override
	public final MediaInfo stop(CompletionGate gate) {
        if (isIn(State.STATE_STOP)) {
            gate.arrive(this);
            return ErrorKind.SUCCESS;
        }
        State prev = state;
        // onStopping runs before the state check, so it has already run when the check then throws
        // for a state other than PAUSE, PREVIEW or RUNNING.
        onStopping();
        if (isInactive()) {
            gate.arrive(this);
            throwInvalidState();
            return null;
        }
        MediaInfo result = onStop(gate);
        if (result.isKeyFrame()) {
            state = State.STATE_STOP;
            onStateChanged(prev, state);
            onStopped();
        } else {
            state = State.STATE_ERROR;
            onStateChanged(prev, state);
            lastResult = result;
        }
        return result;
    }

    @Override
	public final MediaInfo prepare() {
        if (isIn(State.STATE_PREPARED)) {
            return ErrorKind.SUCCESS;
        }
        // Allowed only from NONE or STOP. On success it returns SUCCESS rather than the hook's
        // result.
        if (isNotIn(State.STATE_NONE) && isNotIn(State.STATE_STOP)) {
            throwInvalidState();
            return null;
        }
        State prev = state;
        onPreparing();
        MediaInfo result = onPrepare();
        if (result.isKeyFrame()) {
            state = State.STATE_PREPARED;
            onStateChanged(prev, state);
            return ErrorKind.SUCCESS;
        }
        state = State.STATE_ERROR;
        onStateChanged(prev, state);
        lastResult = result;
        return result;
    }

    @Override
	public final ErrorKind release() {
        if (isIn(State.STATE_RELEASE)) {
            return ErrorKind.SUCCESS;
        }
        // Allowed from PREPARED, NONE, ERROR, STOP_PREVIEW or STOP. onRelease's result is ignored,
        // so a permitted release always ends in RELEASE.
        if (isNotIn(State.STATE_PREPARED) && isNotIn(State.STATE_NONE) && isNotIn(State.STATE_ERROR) && isNotIn(State.STATE_STOP_PREVIEW) && isNotIn(State.STATE_STOP)) {
            throwInvalidState();
            return null;
        }
        State prev = state;
        onRelease();
        state = State.STATE_RELEASE;
        onStateChanged(prev, state);
        return ErrorKind.SUCCESS;
    }

    public abstract String describe();

    public abstract MediaInfo onStop(CompletionGate gate);

    public abstract MediaInfo onRelease();

    public abstract void onStateChanged(State oldState, State newState);

    public abstract MediaInfo onStart(CompletionGate gate);

    public void onPreparing() {
    }

    /** Init hook some nodes override; no transition here calls it yet. */
    public MediaInfo onInit() {
        return ErrorKind.SUCCESS;
    }

    /** Resume hook some nodes override; no transition here calls it yet. */
    public MediaInfo onResume() {
        return ErrorKind.SUCCESS;
    }

    public abstract MediaInfo onPrepare();

    public final boolean isInactive() {
        // True in every state except PAUSE, PREVIEW and RUNNING.
        return isNotIn(State.STATE_PAUSE) && isNotIn(State.STATE_PREVIEW) && isNotIn(State.STATE_RUNNING);
    }

    @Override
	public final boolean isIn(State in) {
        return state == in;
    }
}
