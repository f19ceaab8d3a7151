/*
 * Declares the data-carrying callbacks for status, configuration, alerts, metrics, timers,
 * records, samples and events that a listener receives; ListenerActivity implements all of them.
 */
package com.prirerex.lite.vibe.app.listener;

public interface CallbackListener {
	void handleStatusUpdate(boolean enabled, String mode);
	void handleConfigChange(float sensitivity, boolean active, int interval, int timeout, String target,
			boolean notify, boolean strict, int retries, boolean logEnabled);
	void handleAlert(String message, int level);
	void handleMetrics(float value, double timestamp, float accuracy, float speed, String source,
			boolean valid);
	void handleTimer(float remainingMs, long elapsedMs, boolean running, int ticks);
	void handleRecord(String name, String timestamp, String value, String category, float priority);
	/**
	 * The only callback with no arguments, so an implementation can act only on state it already
	 * holds.
	 */
	void handleRefresh();
	void handleSample(boolean enabled, double version, float x, long timestampA, long timestampB,
			double score, boolean metadata, int count);
	void handleEvent(int id, long timestamp, String label, long duration, int level, boolean flagged,
			String context, boolean state, double measurement);
}
