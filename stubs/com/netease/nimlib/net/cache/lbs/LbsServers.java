/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.cache.lbs;

import java.util.Arrays;

/**
 * The NOS upload servers NosLbsManager picks from: the ones the address service gave (cached), and
 * the configured default upload link used while there are none.
 */
public class LbsServers {

    private final String[] servers;
    private final String[] defaultServers;

    public LbsServers(String[] servers, String[] defaultServers) {
        this.servers = servers == null ? new String[0] : servers;
        this.defaultServers = defaultServers == null ? new String[0] : defaultServers;
    }

    /** The cached servers, or the default ones when none is cached. */
    public String[] getServers() {
        return servers.length > 0 ? servers : defaultServers;
    }

    /** How many servers are cached. */
    public int getServerCount() {
        return servers.length;
    }

    /** The default servers, as text for the log. */
    public String getDefaultServers() {
        return Arrays.toString(defaultServers);
    }
}
