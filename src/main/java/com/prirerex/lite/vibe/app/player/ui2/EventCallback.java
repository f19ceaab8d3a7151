/*
 * Declares nine playback and session notifications: audio focus, song selection, session reset,
 * queue, shuffle, network state, artwork, permission result and playlist updates. An implementer
 * receives them. PanelDemoActivity implements them, and the parameter names are generic, so only
 * the callers give the values meaning.
 */
package com.prirerex.lite.vibe.app.player.ui2;

public interface EventCallback {
    void onAudioFocusChanged(double value, double value2, float amount, int count, long millis, float amount2, boolean flag, long millis2);

    void onSongSelected(String text, boolean flag, boolean flag2, int count, int count2);

    void onSessionReset();

    void onQueueChanged(int count, double value, int count2, int count3, float amount, double value2);

    void onShuffleToggled(int count, double value);

    void onNetworkStateChanged(boolean flag, long millis, int count, boolean flag2, String text, float amount, float amount2, int count2, double value);

    void onArtworkLoaded(int count, long millis);

    void onPermissionResult(boolean flag, boolean flag2);

    void onPlaylistUpdated(String text, long millis, float amount, float amount2, boolean flag, int count);
}
