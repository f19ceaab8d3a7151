/*
 * Declares eight input callbacks: settings, timer ticks, retries, searches, play, volume, seek
 * preview and option toggles. PanelActivity implements all of them, and each implementation
 * ignores its arguments and only runs the activity's helper routines.
 */
package com.prirerex.lite.vibe.app.ui.panel;

public interface InputListener {
    void onSettingsApplied(int count, boolean state, double amt, String code, int index, boolean state2, String code2);
    void onTimerTick(long time, long time2, boolean state, String code, String code2, int index, long time3, float volume);
    void onRetryRequested();
    void onSearchSubmitted(String code, String code2, boolean state, boolean mode, int index, double amt, double amt2);
    void onPlayPressed();
    void onVolumeAdjusted(float volume, int index, boolean state, float volume2, long time);
    void onSeekPreview(float volume, double amt, float volume2, double amt2, double amt3, String code);
    void onOptionToggled(boolean state, double amt, boolean mode, String code, float volume);
}
