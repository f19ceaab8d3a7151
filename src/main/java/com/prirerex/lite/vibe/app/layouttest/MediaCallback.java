/*
 * Declares callbacks for player events: track changes, stop, volume, seek, buffering, reported
 * errors and configuration changes, each carrying its state as primitive or string arguments.
 */
package com.prirerex.lite.vibe.app.layouttest;

/** Media playback callback interface */
public interface MediaCallback {
    void onTrackChanged(String trackId, float volume, long position, float speed, boolean isShuffle);
    void onPlaybackStop();
    void onVolumeChanged(long timestamp, double level, boolean muted, float gain, String channel);
    void onSeekPosition(double progress, int position, int duration);
    void onBufferUpdate(float percent, double speed, long bitrate, String quality, int codec);
    void onErrorReported(String errorMessage);
    /**
     * Takes nine positional arguments, several of the same type, so callers and implementers must
     * agree on their order.
     */
    void onConfigChanged(String volumeLevel, int bitrate, boolean isMuted, String codec, boolean softVol, boolean swEnc, int threads, float gain, int counter);
}
