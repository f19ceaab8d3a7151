/*
 * Declares seven void callbacks for an implementer to receive; two take no arguments, and the rest
 * take only primitive and String values, so callers pass plain data rather than objects.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

public interface PlaybackListener {   void onStateChanged(boolean interval, double energy, String source, boolean mode, float baseline, boolean stateFlag);   void onProgressUpdate(long size, boolean variation, float drift, int offset, int quantity, int energy);   void onTrackSelected(float rating, boolean disabled, float priority, String offset, double variance, long limit, boolean reverse, long quantity);   void onPrepared();   void onBufferChanged(int level, boolean speed, int power, int intensity, String type, long energy, long charge);   void onPlaybackStopped();   void onConfigChanged(int direction, float power, int volume, boolean bias, int charge, int flag, boolean variation, String label, int energy); }
