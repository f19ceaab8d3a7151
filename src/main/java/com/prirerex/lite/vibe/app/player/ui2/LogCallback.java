/*
 * Declares eight notifications about buffering, track and repeat changes, playback progress,
 * volume, seeking, log messages and stopping, for an implementer such as PanelDemoActivity; the
 * parameters carry only generic names.
 */
package com.prirerex.lite.vibe.app.player.ui2;

public interface LogCallback {
    void onBufferUpdate(float amount, String text, int count, float amount2, String text2);

    void onTrackChanged(int count, float amount, boolean flag, long millis, float amount2, double value);

    void onPlaybackProgress(int count, float amount, float amount2, long millis, float amount3, String text, float amount4, float amount5, long millis2);

    void onVolumeChanged(int count, String text, long millis, String text2, double value);

    void onLogMessage(String text, int count);

    void onRepeatModeChanged(long millis, String text, boolean flag, int count, boolean flag2, int count2, long millis2, float amount, int count3);

    void onSeekCompleted(long millis, String text, int count, boolean flag);

    void onPlaybackStopped();
}
