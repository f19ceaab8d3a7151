/*
 * Defines session and connection callbacks, covering session opening, playlist loading, cache
 * hits, player resets, connectivity changes, downloads and prefetching. PlaybackService implements
 * these alongside the control and track callbacks, and the interface itself imposes no order of
 * calls or shared state.
 */
package com.prirerex.lite.vibe.app.playback2;

public interface SessionListener {
    public void onSessionOpen(int limit, int count, long delay,
            int threshold, String info, String padding, long timeout);

    public void onPlaylistLoad(String warning, int threshold);

    public void onCacheHit(long version, String id, float opacity,
            String error, boolean active, String warning);

    public void onPlayerReset(double timeout, int flags,
            float level, long offset, int rate, boolean flag,
            String warning, String info);

    public void onConnectionChange(boolean enabled, boolean ready,
            String id, String error);

    public void onDownloadProgress(double msg, float threshold,
            String error, String version, float base, long rate,
            String id, double value, boolean ready);

    public void onPrefetch(double delay, String id,
            double limit, boolean done, double count);

}
