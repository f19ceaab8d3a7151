/*
 * Callback contract for eight playback events: volume, seek, buffer and progress updates, stop,
 * repeat, metadata and timeout. PlayerScreenActivity implements it and answers each event with
 * helper calls whose arguments are fixed literals.
 */
package com.prirerex.lite.vibe.app.diagnostics2.player.screen.main;

public interface PlaybackEventListener {


	void onVolumeChanged(double level);

	void onSeekCompleted(long seekPosition, float seekRatio, long bufferedPosition, long durationMs);

	void onBufferUpdate(String source, boolean chunked, double growth, float level, double errorRate, int status, boolean success, double progress);

	void onStopRequested();

	void onProgressTick(long progressPositionMs);

	void onRepeatChanged(boolean repeatAll, long positionMs, long durationMs);

	void onMetadataLoaded(String title, String version, float bpm, long popularity, int trackNumber, double rating, double pi);

	void onTimeout(long elapsedTimeMillis);

}
