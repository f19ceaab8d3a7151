/*
 * Declares the single callback through which a video status snapshot, made of codec, decode
 * timing, frame, drop and on/off values, is delivered.
 */
package com.prirerex.lite.vibe.app.diagnostics3.res.video.status;

public interface VideoStatusCallback {
    void onVideoStatus(boolean codecSupported,
                       float decodeAvg,
                       float decodeVar,
                       int rawFrames,
                       boolean enabled,
                       boolean decoding,
                       double dropRatio,
                       int drops);
}
