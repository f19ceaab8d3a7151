/*
 * Single-method callback for scroll-state changes, implemented by PlayerScreenActivity.
 */
package com.prirerex.lite.vibe.app.diagnostics2.player.screen.main;

public interface ScrollEventListener {
	void onScrollStateChanged(float velocity, boolean isSmooth, boolean isDragging, boolean isFling, int oldState, double scrollDirection);

}
