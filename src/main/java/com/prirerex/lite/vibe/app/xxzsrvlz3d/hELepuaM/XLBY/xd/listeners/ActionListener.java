/*
 * Declares seven callbacks that take primitive or String values and return nothing, so each
 * implementer, such as ListenerActivity, decides what to do with the values; onReset is the only
 * one with no arguments.
 */
package com.prirerex.lite.vibe.app.xxzsrvlz3d.hELepuaM.XLBY.xd.listeners;

public interface ActionListener {
    void onStartPlayback(int packetSize, boolean playing, double volume, boolean surround);
    void onSeekComplete(float currentTime, long totalDuration, long originalBitrate, String artistId, String titleId);
    void onVolumeChanged(boolean discLoaded, int numTitles, float sectorSize, int currentTitleNumber, double duration, String album, double bps, String channels);
    void onTrackSelected(String filename, double percentCompleted);
    void onBufferUpdate(long dataSize, int bitrate, boolean scalable, int chapters, float currentTitle, boolean cdChanger, boolean serial, int channel);
    void onProgressChanged(int speed, float averageTime);
    void onReset();
}
