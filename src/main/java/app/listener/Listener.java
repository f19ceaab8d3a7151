package app.listener;

import app.audio4.ErrorNode.ErrorCode2;

/**
 * Callbacks of the video transcoding engine (app.transcode.MediaPipeline keeps them in its
 * {@code listeners} deque). media.PlayerEventLogger is the base the app's listeners extend.
 * The engine's error reports carry the node error code type the logger already takes.
 */
public interface Listener {

    /** The engine started working on {@code value}. */
    void onStart(Object value);

    /** The engine stopped. */
    void onStop();

    /** The engine reported an error {@code type} with its message {@code key}. */
    void onEvent(ErrorCode2 type, String key, Object value);

    /** The graph of the job was built and prepared. Listeners that don't care ignore it. */
    default void onPrepared(Object payload) {
    }

    /** Data handed on by the job. Listeners that don't care ignore it. */
    default void onData(Object data) {
    }

    /** A non-fatal engine error. Listeners that don't care ignore it. */
    default void onError(Object data) {
    }

    /** The job stopped with its payload. Listeners that don't care ignore it. */
    default void onStop(Object data) {
    }
}
