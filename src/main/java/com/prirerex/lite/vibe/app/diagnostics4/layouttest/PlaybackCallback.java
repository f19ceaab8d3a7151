/*
 * Declares eight playback callbacks; two take no arguments and the rest take fixed lists of
 * numbers, flags and text. It holds no state and requires no order of calls.
 */
package com.prirerex.lite.vibe.app.diagnostics4.layouttest;

/** The playback-control callbacks LayoutTestActivity overrides. */
public interface PlaybackCallback {
    void onPauseToggled(boolean paused);

    void onVolumeChanged(long bytes, double ratio, boolean b1, float r1, String text);

    void onSeekPosition(double ratio, int index, int anotherIndex);

    void onRepeatModeSet(boolean paused, int index);

    /**
     * Seven positional arguments, including three ratio arguments of float and double types.
     */
    void onRateChanged(float ratio, boolean paused, double ratio2, double ratio3, long bytes, boolean b1, int index);

    void onPlaybackReset();

    void onTrackChanged(String text, float ratio, long bytes, float ratio2, boolean b1);

    void onPlaybackStop();
}
