/*
 * Callback contract for playback events: start, volume, metadata, buffering, seek, position, track
 * end and session updates. Implementors receive raw values as parameters and return nothing, so no
 * result flows back to the caller. The activity implements all eight methods, and its
 * implementations ignore every argument.
 */
package com.prirerex.lite.vibe.app.diagnostics3.ui.screen.lifecycle;

public interface PlaybackListener {
    void onPlaybackStarted(String trackId, double volumeLinear, String title, String category, float cpuLoad, float memLoad, String status, double latency, float throughputKbps);

    void onVolumeChanged(float level, int step, int maxSteps, double systemVolume, long normalizedVolume, double rampDuration);

    void onMetadataLoaded(int trackId, double durationSec, String title, double positionSec, int sampleRate, int channels, String codec, double bitrateKbps, long fileSizeBytes);

    void onBufferProgress(int currentPosSec, boolean isBuffering, double totalDurationSec, int rateIndex, double playbackSpeed, int bufferHealthPercent, boolean rebuffering);

    /**
     * The activity names this parameter positionSec; Java matches overrides by type only, so the
     * name mismatch has no effect.
     */
    void onSeek(double currentPosSec);

    /**
     * The implementation renames these parameters x, y, z, isMoving and speed; only the order and
     * types of the parameters have to match.
     */
    void onPositionSample(double latitude, double longitude, double altitude, boolean hasLocationPermission, float satelliteCount);

    void onTrackEnded(String trackId, double durationSec, long timestamp, boolean isSystemVolumeOn, String outputDeviceType);

    void onSessionUpdate(double currentPosSec, String sessionId, String stationName, long bufferedBytes, long networkLatencyMs, boolean isMetered, long throughputBps, long lastUpdateMs);
}
