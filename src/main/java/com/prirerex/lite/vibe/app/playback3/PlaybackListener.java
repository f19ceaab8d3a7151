/*
 * Declares callbacks for reporting playback events: position changes, seek completion, buffer
 * state, track and queue changes, metadata, rate, volume and error codes. No implementation is
 * shown, so the order in which they fire is decided by whatever code calls them.
 */
package com.prirerex.lite.vibe.app.playback3;

public interface PlaybackListener {

    /**
     * Takes the position as a float and the duration as a long.
     */
    void notifyPositionChanged(float currentPositionMs, long durationMs);
    void notifySeekComplete(float seekPositionMs, int seekType, int seekAccuracy);
    void notifyBufferState(String bufferEvent, long bufferBytes, boolean hasError);

    void notifyTrackChanged(long newTrackPosition, int playbackState, int queueIndex, String uri, int playbackError, boolean isBuffering, float volume);
    void notifyQueueChanged(double positionMs, float durationMs, int queueSize, boolean hasNext, int repeatMode, long currentQueueId);

    void notifyMetadata(double playbackSpeed, long focusRequestResult, String mediaId, float pitch);
    void notifyRateChanged(float playbackSpeed, String processorName);
    void notifyVolumeChanged(boolean isStreamVolume, int flags, double negativeVolume, int maxScaleValue, boolean isError);

    /**
     * Reports the error code as an int alongside the float and boolean values passed with it.
     */
    void notifyErrorCode(double currentPlaybackSpeed, boolean isEnded, float floatMax, int errorCode, float buffering);
}
