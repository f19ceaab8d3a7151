package app.config11;

import app.config12.RequestSettings;
import app.crypto2.StringCipher;

import java.util.List;

/**
 * The network client's settings, built once at start-up and registered with
 * {@code app.identity3.DeviceInfo2}. A maxRequests of -1 means "not configured".
 */
public final class ClientConfig {
    public String baseUrl;
    public String apiKey;
    public String userAgent;
    public String region;
    public String proxyHost = "";
    public boolean cacheResponses;
    public boolean followRedirects;
    public boolean tlsVerify;
    public boolean debugLogging;
    public int maxIdle;
    public int timeoutSeconds;
    public int maxRequests = -1;
    public int retryCount;
    public int maxConnections;
    public int pingInterval;
    public long keepAliveMillis;
    public RequestSettings metricsConfig;
    public ConfigSource sessionStore;
    public List<String> blockedHosts;
    public List<?> interceptors;
    public List<?> dnsHosts;
    public Object decodeConfig;
    public Object hostMapping;
    public StringCipher cipher;
    public String signingKey;
    /** Per-host cap of the HTTP dispatcher's concurrent requests: set at start-up as maxConnections. */
    public int getMaxRequestsPerHost() { return maxConnections; }
    /** Idle connections the connection pool keeps: set at start-up as pingInterval. */
    public int getMaxIdleConnections() { return pingInterval; }
    /** How long, in minutes, an idle pooled connection is kept: set at start-up as keepAliveMillis. */
    public long getKeepAliveDuration() { return keepAliveMillis; }
    /** Whether this is a release build (request metrics read it). */
    public boolean release;

    /** Whether debug output is on (the same switch as {@link #debugLogging}). */
    public boolean getDebugEnabled() {
        return debugLogging;
    }

    /**
     * Values staged before they are copied field by field into a {@link ClientConfig}.
     */
    public static final class ConfigOverride {
        public String apiKey;
        public String userAgent;
        public String region;
        public boolean cacheResponses;
        public boolean followRedirects;
        public boolean tlsVerify;
        public boolean debugLogging;
        public int maxIdle;
        public int timeoutSeconds;
        public RequestSettings metricsConfig;
        public ConfigSource sessionStore;
        public List<String> blockedHosts;
    }
}
