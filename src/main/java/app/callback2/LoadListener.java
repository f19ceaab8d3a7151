/*
 * Contract for a frame-by-frame load: a filter that accepts or rejects frames, indexed chunk
 * delivery, and start, stop, completion and failure events.
 */
package app.callback2;

import app.player.FrameInfo;

public interface LoadListener {
    boolean accept(FrameInfo frame);

    void onChunk(int frameIdx, FrameInfo chunk);

    void onCompleted();

    void onFailed(int errorCode, String message);

    void onStarted();

    void onStopped();
}
