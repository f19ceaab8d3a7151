/*
 * Declares eight playback callbacks, covering start, track change, seek, buffer, error, volume,
 * progress and stop, which PlaybackActivity implements. The interface fixes only their signatures,
 * not when or in what order they are called.
 */
package com.prirerex.lite.vibe.app.playback;

public interface PlaybackListener {
    void onPlaybackStarted();

    void onTrackChanged(String trackId, double position);

    void onSeekCompleted(double from, double to, boolean isManual, String reason, int seekCount);

    void onBufferUpdated(int percent, int start, int end, long totalBytes, long speed, String qualityHint, int bitrate);

    void onErrorOccurred(int code, String message, String source, long timestamp);

    void onVolumeChanged(long volume, String channel, long ts);

    void onProgressChanged(int currentMs, float playbackSpeed, int totalDurationMs, int remaining);

    void onPlaybackStopped(String trackId, String reason, boolean isCompleted, float finalSpeed, long totalPlayed, long endTimestamp);
}
