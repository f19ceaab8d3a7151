/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.lbscache;

import com.netease.nimlib.push.net.lbs.LbsAddress;

/**
 * The link addresses that the high-availability library routes to (the HIGH_AVAILABLE address
 * type). That library is not here (HighAvailableObject never loads), so this route has no address:
 * getAddress gives null and the login falls back to the address service, as it does when the route
 * is empty.
 */
public final class HighAvailableRoute {

    private static final HighAvailableRoute INSTANCE = new HighAvailableRoute();

    private HighAvailableRoute() {
    }

    public static HighAvailableRoute getInstance() {
        return INSTANCE;
    }

    /** The address to try next; none without the library. */
    public LbsAddress getAddress() {
        return null;
    }

    /** Moves past [address] after it failed; there is nothing to move past here. */
    public void advanceAddress(LbsAddress address) {
    }

    /** Records that host:port worked; nothing is kept without the library. */
    public void markSuccess(String host, int port) {
    }

    /** Drops the route's addresses; there are none. */
    public static void clear() {
    }
}
