/*
 * Declares seven playback notifications that PlaybackService implements: buffering, volume, track
 * end, metadata, track choice, seek completion and stop. None of them returns a value.
 */
package com.prirerex.lite.vibe.app.diagnostics2.media.core.playback.service;

public interface PlayerCallback {
    void onBufferUpdate(int percent, float speed, String url);
    void onVolumeChanged(int stream, int max, int current, double gain, int flags);

    void onTrackFinished(long position);
    void onMetadataLoaded(String title, float duration, int width, int height, boolean isVideo, float frameRate, double bitrate);
    void onTrackSelected(String trackGroup, String trackIndex, float gain);
    void onSeekComplete(String type, long index, double value, boolean oldSeek);
    void onPlaybackStopped();
}
