/*
 * Declares seven track callbacks (seek, select, change, progress, error, removal and metadata)
 * that PlaybackEventActivity implements. Its overrides rename the parameters, which Java allows
 * because binding is by position and type.
 */
package com.prirerex.lite.vibe.app.playback.events;

public interface TrackEventListener {

    void onTrackSeek(float seekPosition, long offsetMs, long playHead);

    void onTrackSelected(String trackNumber);

    void onTrackChanged(boolean isRepeat, float volume, boolean shuffle, double playbackSpeed);

    void onTrackProgress(boolean shuffleMode, float progress, long duration, float gain);

    void onTrackError(String filePath, long fileSize, float sizeMb, boolean isValid, String inspector);

    void onTrackRemoved(String homeLibNo, int thumSpec);

    void onTrackMetadata(double volume, float frequency, double playbackSpeed, String artist, long trackNumber, long duration, boolean isRepeat, float albumTitle, String playbackSpeed1);
}
