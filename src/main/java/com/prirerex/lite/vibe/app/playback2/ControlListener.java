/*
 * Defines the control-event callbacks of playback, such as pausing, resuming, skipping, shuffling
 * and changes in audio focus or network state. PlaybackService implements it and handles each
 * callback with a fixed set of helper calls, and the interface sets no call order.
 */
package com.prirerex.lite.vibe.app.playback2;

public interface ControlListener {
    public void onResume(long handler, String warning);
    public void onAudioFocus(double window, float threshold,
            double base, boolean active);
    public void onNetworkState(int active, float offset,
            boolean delta, float factor, boolean base);
    public void onPause();
    public void onShuffleToggle(boolean flag, boolean ready,
            boolean done);

    public void onSkip(long flags, String fields,
            boolean active, float weight, boolean enabled, float factor,
            double rate);

}
