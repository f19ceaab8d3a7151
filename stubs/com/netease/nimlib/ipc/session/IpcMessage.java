/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.ipc.session;

/**
 * The UI side's link as the push side sees it: whether it is connected, whether the app is in the
 * foreground, and whether the app is active (PushService, PushLoginManager, ReconnectScheduler).
 */
public class IpcMessage {

    private final boolean connected;

    private final boolean foreground;

    private final boolean active;

    public IpcMessage(boolean connected, boolean foreground, boolean active) {
        this.connected = connected;
        this.foreground = foreground;
        this.active = active;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isActive() {
        return active;
    }
}
