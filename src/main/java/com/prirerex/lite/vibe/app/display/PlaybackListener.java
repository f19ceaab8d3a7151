/*
 * Declares seven playback and item callbacks that FillerActivity implements; each returns void, so
 * an implementation acts only through side effects.
 */
package com.prirerex.lite.vibe.app.display;

public interface PlaybackListener {

    void onSampleRecorded(int units, long numCals, boolean duration, String str, double percentage, int time, double distance);

    void onPlaybackTick(double value, long duration);

    void onScaleChanged(double scale);

    void onItemSelected(float price, int position, boolean isSelected, String name, String desc, int quantity);

    void onFrameReady(long duration, boolean first, float progress);

    void onTrackLoaded(String songTitle, long duration, float rating);

    void onResetRequested();
}
