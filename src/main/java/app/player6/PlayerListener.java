/*
 * Callbacks through which a PlayerController reports errors, status text, playing state, progress
 * and the first rendered frame.
 */
package app.player6;

public interface PlayerListener {
    void onError(Exception error);

    void onStatus(String status);

    void onIsPlayingChanged(boolean isPlaying);

    void onPositionChanged(long position, long duration);

    void onRenderedFirstFrame();
}
