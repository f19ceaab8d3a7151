/*
 * Declares session-level callbacks for progress ticks, stream configuration, device switches,
 * alerts, session start and stop, layout changes and applied settings. Every method returns void,
 * so an implementer only receives values and passes nothing back to the caller. The caller decides
 * the order of calls.
 */
package com.prirerex.lite.vibe.app.playback3;

public interface SessionListener {

    /**
     * Reports the current position as an int and the total as a long, together with a delta, an
     * instantaneous value and seek values.
     */
    void onProgressTick(int currentMs, long deltaTime, double instantaneousMs, long totalMs, double seekPosition, int seekRate);

    /**
     * Carries nine values at once, including a channel count, a seekable flag and sample and byte
     * counters.
     */
    void onStreamConfigured(long expectedDrain, boolean remainingHint, int delayRequest, double mainLatency, long estimatedTimeUs, long samplesProcessed, int channelCount, boolean isSeekable, double bytesConsumed);

    void onDeviceSwitch(float durationMs, double positionMs);

    /**
     * All three numeric arguments are floats, and the play time arrives as a String.
     */
    void onAlertRaised(float isPlaying, float speed, float volume, String playTime);

    void onSessionStart(long timestampMs, boolean autoStarted, boolean resumed, float currentVolume, int index, float position, String trackId, boolean isShuffled);

    void onSessionStop(double currentPosition, int queueSize, float volume);

    void onLayoutChanged(long currentSeekSession, float duration, float length, boolean isPlaying, float volume);

    /**
     * Most of the settings arrive as separate primitive values, and the metadata arrives as a
     * String.
     */
    void onSettingsApplied(int playbackState, int bufferPercentage, int bufferedDuration, String metadata, double decoderName, long durationSeconds, double decoderTime, boolean playbackSpeed, float mediaPosition);

}
