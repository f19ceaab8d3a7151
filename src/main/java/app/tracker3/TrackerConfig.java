/*
 * Holds immutable construction settings for Tracker2. Its constructor and refreshTracking read
 * them, and JobInit measures elapsed time and session freshness against timestamp.
 */
package app.tracker3;

import android.content.Context;

import app.dispatch.TaskHost;
import app.manifest.ComponentManifest;

public final class TrackerConfig {
    public final long timestamp;
    public final String appVersion;
    public final Context context;
    public final TaskHost environment;
    public final String appKey;
    public final String region;
    public final String endpoint;
    public final ComponentManifest settings;

    public final boolean debug;
    public final String apiKey;
    public final String installId;

    /**
     * Argument order differs from field order: n becomes timestamp and p becomes environment, and
     * apiKey comes before region, debug and endpoint.
     */
    public TrackerConfig(long n, Context context, String appKey, String appVersion, TaskHost p,
                  String apiKey, String region, boolean debug, String endpoint, ComponentManifest s) {
        timestamp = n;
        this.context = context;
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.installId = null;
        environment = p;
        this.apiKey = apiKey;
        this.region = region;
        this.debug = debug;
        this.endpoint = endpoint;
        this.settings = s;
    }

    public final Context getContext() {
        return this.context;
    }
}
