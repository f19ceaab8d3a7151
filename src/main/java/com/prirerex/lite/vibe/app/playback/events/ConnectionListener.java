/*
 * Declares callbacks for a connection opening and closing; PlaybackEventActivity implements both,
 * ignores the passed values and calls its helper methods.
 */
package com.prirerex.lite.vibe.app.playback.events;

public interface ConnectionListener {

    void onConnectionOpen(double playbackSpeed, double playHead, String url, float track);

    void onConnectionClose(boolean isComplete, boolean isConnected, double networkStatus, String url, String currentArtist, long currentPosition, int currentVolume, boolean canConnect);
}
