/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.network.transport;

/** The channel the device's traffic goes through (NetworkUtils.getConnectionState). */
public enum TransportType {
    /** Not known: the check failed. */
    UNDETERMINED,
    CELLULAR,
    WIFI,
    /** Connected some other way, or not connected. */
    OTHER
}
