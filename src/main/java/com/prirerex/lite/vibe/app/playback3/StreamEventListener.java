/*
 * Nine void stream-event callbacks for effects, equalizer, errors, metadata, position, session
 * start, stalls, track info and volume. PlaybackActivity implements each one by running fixed
 * helper calls that never read the arguments. Because every method returns void, an implementer
 * reports nothing back to the caller.
 */
package com.prirerex.lite.vibe.app.playback3;

public interface StreamEventListener {
    void onEffectsApplied(float f, float f2, boolean z, boolean z2, boolean z3, boolean z4, int i);

    void onEqualizerUpdated(boolean z, int i, double d, double d2, double d3, long j, String str);

    void onErrorReported(float f, String str, int i);

    void onMetadataReceived(String str, boolean z, String str2, boolean z2, boolean z3, String str3, boolean z4, int i, int i2);

    void onPositionChanged(long j, double d, int i, long j2, float f, double d2, long j3);

    void onSessionStarted(int i, int i2, String str, int i3, long j, boolean z, long j2, long j3);

    void onStreamStalled(double d);

    void onTrackInfoLoaded(int i, String str, int i2, String str2, boolean z, long j, float f);

    void onVolumeChanged(float f);
}
