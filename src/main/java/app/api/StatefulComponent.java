package app.api;

import app.compat.ErrorKind;
import audio.sync.CompletionGate;

/**
 * A media-pipeline node with a life cycle: prepared, started, stopped and released in turn, each
 * step reporting its result; StateMachine implements it.
 */
public interface StatefulComponent {

    /** The life-cycle states of a node. */
    enum State {
        STATE_NONE,
        STATE_PREPARED,
        STATE_PREVIEW,
        STATE_RUNNING,
        STATE_PAUSE,
        STATE_STOP,
        STATE_STOP_PREVIEW,
        STATE_RELEASE,
        STATE_ERROR
    }

    boolean isIn(State state);

    boolean isNotIn(State state);

    /** Same as {@link #isNotIn}. */
    default boolean isNot(State state) {
        return isNotIn(state);
    }

    MediaInfo prepare();

    MediaInfo start(CompletionGate gate);

    MediaInfo stop(CompletionGate gate);

    ErrorKind release();
}
