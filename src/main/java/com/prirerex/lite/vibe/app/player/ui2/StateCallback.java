/*
 * Declares six notifications about player readiness, cache hits, stream opening, media errors,
 * finished downloads and volume scaling; PanelDemoActivity implements them, and their parameters
 * carry only generic names.
 */
package com.prirerex.lite.vibe.app.player.ui2;

public interface StateCallback {
    void onPlayerReady(long millis, int count, String text, float amount, int count2, int count3, boolean flag);

    void onCacheHit(int count, long millis, String text, double value, int count2, int count3, boolean flag, float amount);

    void onStreamOpened(long millis, String text, float amount, int count, boolean flag);

    void onMediaError(int count, long millis, String text, String text2, double value, int count2, int count3, float amount);

    void onDownloadFinished();

    void onVolumeScaled(double value);
}
