/*
 * Declares the single error callback that PlaybackService also implements, kept separate from
 * PlayerCallback.
 */
package com.prirerex.lite.vibe.app.diagnostics2.media.core.playback.service;

public interface TrackListener {
    void onPlayerError(String errorString, boolean serious, double value, double secondValue, int code, String detail);
}
