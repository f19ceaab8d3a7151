/*
 * Declares the three callbacks for row updates, state changes and layout changes, all implemented
 * by FillerActivity.
 */
package com.prirerex.lite.vibe.app.display;

public interface DataListener {
    void onRowUpdated(float price, String name, String desc, double percentage);

    void onStateChanged(boolean isPlaying, String songTitle, double currentTime, float currentSong);

    void onLayoutChanged(boolean requestLayout, double currentTime, int width, String message, double height);
}
