package com.prirerex.lite.vibe.app.diagnostics2;

/**
 * DiagnosticsService implements every method here. A method added to this interface must also be
 * implemented there.
 */
public interface ServiceStateListener {
    void onSettingsUpdated(boolean flag, int index, double start, double end, boolean enabled, int count, double offset, boolean active, float scale);
    void onRefresh();
    void onTrackChanged(float start, float end, float level, long timestamp, String title, int index, boolean enabled, String label, boolean active);
    void onPlaybackProgress(float start, float end, double value, boolean enabled, String label, boolean active);
    void onBufferUpdate(long timestamp, int index, String label, int count, long duration);
    void onVolumeChanged(int level, long timestamp);
    void onLayoutMeasured(double left, double top, double right, double bottom, double width, float scale, double height, boolean visible);
    void onErrorReceived(String message, long timestamp);
}
