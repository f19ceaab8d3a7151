/*
 * Five void callbacks for buffer, output, player-state, seek and track-index changes, implemented
 * by PlaybackActivity.
 */
package com.prirerex.lite.vibe.app.playback3;

public interface PlaybackListener2 {
    void onBufferUpdated(long j, double d);

    void onOutputChanged(float f, String str, float f2);

    void onPlayerStateChanged(boolean z, String str, long j);

    void onSeekCompleted(long j);

    void onTrackIndexChanged(int i);
}
