/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.config;

import java.util.Collections;
import java.util.List;

/**
 * The IM addresses used when the SDK options name none. The IM server is not here: the address
 * service (LBS), the network probes and the link all point at the app's server host (system
 * property {@code app.server.host}, this machine by default) and port ({@code app.server.port},
 * 8080), as the SDK context's own local addresses do.
 */
public final class DefaultServerLinks {

    public static final DefaultServerLinks instance = new DefaultServerLinks();

    private final String host = System.getProperty("app.server.host", "127.0.0.1");
    private final int port = Integer.getInteger("app.server.port", 8080);

    private DefaultServerLinks() {
    }

    private String http(String path) {
        return "http://" + host + ":" + port + "/" + path;
    }

    /** The address service the link's addresses are asked from. */
    public String getLbs() {
        return http("lbs");
    }

    public List<String> getLbsBackups() {
        return Collections.emptyList();
    }

    /** Where the APM events are uploaded when no configuration names a place. */
    public String getApmReportUrl() {
        return http("apm");
    }

    public String getProbeIpv4Url() {
        return http("probe");
    }

    public String getProbeIpv6Url() {
        return http("probe");
    }

    /** The link's socket address, host:port. */
    public String getDefaultLink() {
        return host + ":" + port;
    }

    public List<String> getDefaultLinkBackups() {
        return Collections.emptyList();
    }
}
