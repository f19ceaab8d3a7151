/*
 * Callback contract for cache hits, scheduled retries, auth results, decoded frames, audio focus,
 * subtitle changes and chapter changes. WidgetService implements all seven methods without reading
 * any parameter, so their names and types do not yet affect behaviour.
 */
package com.prirerex.lite.vibe.app.widgets;

public interface StateCallback {
	public void onCacheHit(boolean cached, long size, int index, double errorDelay, int session, float duration);
	public void onRetryScheduled(boolean strength, int attempt, String msisdn, int lang, float signature, float size, boolean speed, float delay);
	/**
	 * WidgetService answers this with resetState followed by the table printer.
	 */
	public void onAuthResult(String token, boolean att);

	public void onFrameDecoded(float rand, int frame, long currentTimeMillis, int lang, long salt, boolean keyFrame, long size, String duration, long maxOffset);

	public void onAudioFocusChanged(float left, float right, int focus, double index, boolean modeId, float timestamp, float level);
	
	public void onSubtitleChanged(boolean visible, int track, float offset, String text, int color, float size, String key, boolean prep);
	public void onChapterChanged(String title, boolean prepared, String retryCount, int chapter, double seed, long currentTimeMillis, float strength, int flags);
}
