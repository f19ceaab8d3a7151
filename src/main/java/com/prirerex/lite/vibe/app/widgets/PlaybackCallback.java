/*
 * Callback contract for playback events: start, volume change, track selection, seek completion,
 * buffer progress, loaded metadata and position updates. WidgetService implements every method
 * here, and each implementation ignores its arguments and runs a fixed sequence of its own
 * helpers.
 */
package com.prirerex.lite.vibe.app.widgets;

public interface PlaybackCallback {
	public void onPlaybackStart(int duration, float level, float randomSeed, double gain, boolean timeout);
	public void onVolumeChanged(float value);
	public void onTrackSelected(boolean current, double modeId, String salt, boolean signature, int prevId);
	public void onSeekComplete(boolean duration, long currentTimeMillis, double position, float speed, int index, float rate);

	public void onBufferUpdate(boolean buffering, long bufferedBytes, int percent, int chunkCount, float fillRatio, String source, float speed, int flags);
	public void onMetadataLoaded(float rating, String format, String artist, String title, int trackNumber, String album, long size, boolean explicit, String genre);

	/**
	 * WidgetService is the only implementation shown, and it uses neither the position nor the
	 * duration.
	 */
	public void onPlaybackPosition(float progress, float speed, long position, long duration);
}
