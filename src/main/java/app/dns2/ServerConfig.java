/*
 * Settings for the address refresh: app id, base URL and extra domains, with a fixed refresh
 * interval of 3600 seconds.
 */
package app.dns2;

import java.util.Set;

public final class ServerConfig {
    public final String appId;
    // Refresh interval in seconds
    public final long ttlSeconds;
    public final Set<String> domains;
    public final String baseUrl;

    public ServerConfig(String appId, String baseUrl, Set domains) {
        this.appId = appId;
        this.baseUrl = baseUrl;
        this.domains = domains;
        this.ttlSeconds = 3600L;
    }
}
