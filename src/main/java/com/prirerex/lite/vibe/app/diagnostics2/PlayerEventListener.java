package com.prirerex.lite.vibe.app.diagnostics2;

/**
 * Player event callbacks. DiagnosticsService does not implement this interface, so these events
 * never reach it.
 */
public interface PlayerEventListener {
    void onDeviceConnected(final String name, final double value, final float level);
    void onSessionStarted(final double start, final double end, final String title, final int index, final float level, final float scale, final String label, final double value, final String key);
    void onNetworkChanged(final long timestamp, final int index, final String label, final int count, final boolean enabled);
    void onBrightnessChanged(final float level);
    void onRecordingUpdate(final double start, final long timestamp, final String label, final float level, final double end, final float scale);
    void onMetadataLoaded(final long timestamp, final String title, final float level, final long start, final long end, final long duration, final double min, final double max, final float scale);
    void onPlayerReady(final String name, final double value, final int index, final long timestamp, final float level, final double scale);
    void onStreamEnded(final String label, final long start, final long end, final double value);
}
