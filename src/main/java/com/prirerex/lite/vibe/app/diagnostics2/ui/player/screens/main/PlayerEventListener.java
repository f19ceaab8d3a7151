/*
 * Declares seven playback callbacks, named for track loading, progress ticks, errors, buffer
 * updates, volume and speed changes and playlist updates, each taking a fixed list of primitives
 * and strings. MainActivity implements every one; an implementer must keep each parameter's order
 * and type, while names may differ.
 */
package com.prirerex.lite.vibe.app.diagnostics2.ui.player.screens.main;

public interface PlayerEventListener {
    void onTrackLoaded(float speed, String attr, String slot);

    void onProgressTick(int playerState, float preGain, long mixGain, String eqPreset, double eqDepth, double limiterRatio, String compMode);

    void onPlaybackError(float postGain, double delay, int decayMs, String saturation);

    void onBufferUpdate(double volume, float balance, float volumeGain, String composer, float lyrics);

    void onVolumeChanged(double eqBandwidth, long eqPreset, boolean eqSlope, double distortionMode, int limiterEnabled);

    void onSpeedChanged(int type, int foldIndex, float drive, String nodeId, double token);

    void onPlaylistUpdated(boolean playbackId, float duration, boolean progress, String buffer, long bufferLevel, long decimationLevel, long volumeCurve, String interpolation, boolean clippingMode);
}
