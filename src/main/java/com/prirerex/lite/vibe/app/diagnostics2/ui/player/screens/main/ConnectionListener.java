/*
 * Declares five callbacks, named for connecting, disconnecting, toggling the network, requesting a
 * sync and reporting an auth result. MainActivity implements all of them, matching parameters by
 * position and type.
 */
package com.prirerex.lite.vibe.app.diagnostics2.ui.player.screens.main;

public interface ConnectionListener {
    void onConnected(long clockDrift, float ts, float oscillator, long parseMis, double ridesReserve);

    void onDisconnected();

    void onNetworkToggled(boolean isDefer);

    void onSyncRequested(double sessionBroadcast, int streamId, String sentinelCleanup, long lastUserNavigation, double connectedState, long metadataBroadcast, String userEqBands, int metrics);

    void onAuthResult(String token, boolean controller, int userType, int query, String gestureGain, double loginBroadcast);
}
