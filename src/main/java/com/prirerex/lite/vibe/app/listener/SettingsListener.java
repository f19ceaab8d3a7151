/*
 * Declares one settings callback, which ListenerActivity implements without reading the values.
 */
package com.prirerex.lite.vibe.app.listener;

public interface SettingsListener {
	void applySettings(boolean enabled, double threshold, boolean debug, String endpoint, double intervalSec, float opacity, boolean persist);
}
