/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.network;

/** Names of the network monitor (NetworkMonitor, ReconnectScheduler). */
public final class NetworkConstants {

    private NetworkConstants() {
    }

    /** What changed: the network came up, went down, or changed its type. */
    public enum NetworkEvent {
        CONNECTED,
        DISCONNECTED,
        TYPE_CHANGED
    }
}
