/*
 * Defines per-track callbacks for start, progress, completion, errors, buffering, metadata,
 * volume, seeking and queue changes. PlaybackService is its implementer here. Each method takes
 * only primitives and Strings and returns nothing, so any effect comes through side effects in the
 * implementer, and the interface requires no call order.
 */
package com.prirerex.lite.vibe.app.playback2;

public interface TrackListener {
    public void onTrackStart(int frequency, boolean enabled, long offset);
    public void onTrackProgress(long timeout, boolean ready,
            String handler, float level, long capacity, float rate,
            double precision, String name, float weight);

    public void onTrackComplete(String id,
            long timestamp, String data, boolean done, double value,
            int index, boolean flag, String context, long limit);

    public void onVolumeChange(boolean flag, double window, double timeout,
            boolean flags, float base, int limit);

    public void onSeekRequest(boolean ready, boolean active,
            float limit);

    public void onQueueUpdate(double base, boolean active, int index,
            boolean flag, String id, boolean flags);

    public void onTrackError(String error, double delay,
            String data, double count, float scale);

    public void onBufferState(boolean ready, double threshold,
            double value, boolean active, float scale);

    public void onMetadataUpdate(long flags, String msg,
            double factor, float basis, String padding, String error,
            int delta, float base, double value);

}
