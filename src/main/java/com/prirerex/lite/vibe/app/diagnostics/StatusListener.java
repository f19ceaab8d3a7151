/*
 * Declares the callbacks for status, progress and error reports; DiagnosticsService implements all
 * three.
 */
package com.prirerex.lite.vibe.app.diagnostics;

public interface StatusListener {
	void onStatus(float threshold, String logcat);

	void onProgress(int opacity, float alpha,  double strength, String greens,
			long blues, boolean rating, double length, float opacities);

	void onError(String suffix);
}
