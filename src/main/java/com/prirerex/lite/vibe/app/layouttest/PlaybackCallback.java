/*
 * Declares callbacks for playback control: source loading, an empty queue, pause toggling, added
 * items, rate changes and repeat mode.
 */
package com.prirerex.lite.vibe.app.layouttest;

/** Playback control callback interface */
public interface PlaybackCallback {
    void onSourceLoaded(String audioPath);
    void onQueueEmpty();
    void onPauseToggled(boolean isPlaying);
    void onItemAdded(String itemName, int position, String fileSource);
    /**
     * Seven positional arguments with repeated double types, so order must match between callers
     * and implementers.
     */
    void onRateChanged(float volume, boolean isCompressed, double bufferSize, double duration, long timestampMs, boolean cacheUsed, int errorCode);
    void onRepeatModeSet(boolean isRepeatAll, int seekPosition);
}
