/*
 * Callbacks for per-track events: start, pause, seek, buffer progress and track change, with
 * positions, identifiers and metadata passed as separate parameters rather than one object.
 */
package com.prirerex.lite.vibe.app.layout;

public interface TrackEventListener {
    void onTrackStarted(double position, boolean isRepeat, int trackId, String title);
    void onTrackPaused(boolean isShuffle, int trackId, double position, String title, String artist);
    void onTrackSeeked(boolean isRepeat, double position, boolean isShuffle, long timestamp, int trackId, int duration, float volume, double speed);
    void onBufferUpdate(long duration, double position);
    void onTrackChanged(float volume, String title, String artist, String album, String uri, int id);
}
