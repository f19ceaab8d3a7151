/*
 * Callback contract for six player-state events: track change, pause, queue clear, page selection,
 * layout change and skip.
 */
package com.prirerex.lite.vibe.app.diagnostics2.player.screen.main;

public interface PlayerStateListener {
	void onTrackChanged(String trackId, boolean isExplicit);
	void onPlaybackPaused();
	void onQueueCleared();
	void onPageSelected(int position, boolean isRightToLeft);
	void onLayoutChanged(float scaleFactor, boolean hasChildren, double velocity, boolean isControlled, boolean isFirst, long frameTimeMs, int vsync);
	void onSkipNext();


}
