/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.http.nos.defaults;

/**
 * The NOS address lookup's fixed settings. DEFAULT_SERVERS is what NosLbsManager hands to
 * LbsCache.getCachedAddresses as its forApm flag (put the cached trace addresses before the default ones). The
 * tree does not give its value and nothing sets it: off, so the cached default addresses alone are used.
 */
public final class LbsDefaults {
    public static final boolean DEFAULT_SERVERS = false;

    private LbsDefaults() {
    }
}
