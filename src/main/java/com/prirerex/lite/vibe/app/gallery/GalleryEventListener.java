/*
 * Declares eight callbacks that GalleryGridActivity implements. Six of them pass primitive and
 * string values, and two, onPlaylistCleared and onQueueRefreshed, take no arguments. Nothing in
 * the interface fixes an order in which a caller must invoke them.
 */
package com.prirerex.lite.vibe.app.gallery;

public interface GalleryEventListener {
    void onSessionStarted(boolean trackEnded, int bitrate_kbps, double retryIn, float voiceEffect, int audioDevice, String placeholder);

    void onTrackSelected(String processingQueue, long replayCount);

    void onBufferUpdated(double bufferProgress, double bufferPercent, boolean isConnected, double rmsPeak, boolean useRtl, boolean rtl, double internalSamples, String sender, int retry_attempt);

    void onVolumeChanged(double percent, long consumer_key);

    void onPlaybackProgress(double fft_rms, String placeholder, long tempo, float compression, String subject, long seq, int bitrate);

    void onMetadataLoaded(float accuracy, String resolution, String consumer_key);

    void onPlaylistCleared();

    void onQueueRefreshed();
}
