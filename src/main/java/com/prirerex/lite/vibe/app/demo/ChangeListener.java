/*
 * Declares nine void callback methods that an implementing class must all provide. Nothing here
 * fixes which of them is called, in what order or on which thread.
 */
package com.prirerex.lite.vibe.app.demo;

public interface ChangeListener {
    void onStateChanged(float currentTime, String formattedTime, float progress, String formattedProgress,
                        boolean isPlaying, double playbackSpeed, boolean useHighPrecision, int loopMode);
    void onMetricsUpdated(boolean canExtendFilled, boolean canExtendEmpty, long downloadedBytes,
                          long bufferedPosition, double fillProgress, int audioSessionId);
    void onLevelChanged(boolean overallFailure, float modeName);
    void onColorChanged(boolean isFilled,float r, float g, float b);
    void onPositionChanged(int lo,boolean isPlaying,float time,float total, boolean isLive);
    void onTextUpdate(String f, String c, double lati, double longi, long ts, double dis);
    void onReset();
    void onVolumeChanged(float volume);
    void onRateChanged(double rate);
}
