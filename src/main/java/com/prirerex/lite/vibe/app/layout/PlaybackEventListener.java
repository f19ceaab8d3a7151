/*
 * Callbacks for player-wide events: volume, speed, stop, playlist and repeat-mode changes, with
 * their values passed as plain parameters.
 */
package com.prirerex.lite.vibe.app.layout;

public interface PlaybackEventListener {
    void onVolumeChanged(double level, float speed, int trackId, long timestamp, String uri);
    void onSpeedChanged(float speed, int trackId, long timestamp, String uri, float volume);
    void onPlaybackStopped();
    void onPlaylistUpdated(float volume, String title, double position, boolean repeat, String artist, long timestamp);
    void onRepeatModeChanged(int value, long position);
}
