/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.net.lbs;

/**
 * Hands out a chat room's link addresses in turn (ChatRoomLinkManager keeps one per room): getAddress gives the
 * current one, close drops it so the next call moves on to the next address (back to the first after the last).
 * The two middle constructor arguments are passed null by their one caller; what they would carry is not told.
 */
public class LbsRouter {
    private final String key;
    private final int retryCount;
    private String[] addresses = new String[0];
    private int index;

    public LbsRouter(String key, Object defaults, Object listener, int retryCount) {
        this.key = key;
        this.retryCount = retryCount;
    }

    public synchronized void setAddresses(String[] addresses) {
        this.addresses = addresses == null ? new String[0] : addresses;
        this.index = 0;
    }

    /** The address in use, or null when there is none. */
    public synchronized String getAddress() {
        return addresses.length == 0 ? null : addresses[index % addresses.length];
    }

    /** The address in use failed or is no longer wanted: the next getAddress gives the following one. */
    public synchronized void close() {
        if (addresses.length > 0) {
            index = (index + 1) % addresses.length;
        }
    }
}
