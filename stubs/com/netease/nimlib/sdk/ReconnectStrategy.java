/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** Gives the wait before the next reconnect attempt. */
public interface ReconnectStrategy {
    long reconnectDelay(int retryCount);
}
