package app.job;

import json.JsonObjectView;
import json.JsonObjectWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The tracker's init config (the init job's response, kept by TrackerState). The JSON object it was
 * parsed from is kept as it is and written back by toMap(), so a stored config survives a restart.
 * The tree gives no keys for the sections, so every section keeps its plain default: nothing in the
 * tree sets them (a switch on, a restriction off, no lists, no waits).
 */
public final class RemoteConfig2 {
    public final Refresh refresh = new Refresh();
    public final Timing timing = new Timing();
    public final Privacy privacy = new Privacy();
    public final Install install = new Install();
    public final Consent consent = new Consent();
    public final General general = new General();
    public final Poll poll = new Poll();
    public final Links links = new Links();
    public final Threshold threshold = new Threshold();
    public final Switch limits = new Switch();
    public final Switch timer = new Switch();
    public final Timeout moduleParams = new Timeout();
    public final Timeout deeplinkParams = new Timeout();
    /** The Google Play install-referrer lookup. */
    public final RetryConfig retryConfig = new RetryConfig();
    /** The Samsung install-referrer lookup (same shape). */
    public final RetryConfig samsungReferrer = new RetryConfig();
    /** The Huawei install-referrer lookup (same shape). */
    public final RetryConfig huaweiReferrer = new RetryConfig();
    /** Skips the attribution request (off: the request is sent). */
    public final Bypass attributionBypass = new Bypass();
    /** The wait before the attribution request is retried, in seconds (0: no wait). */
    public final Refresh attributionRetry = new Refresh();
    /** The content-provider referrer lookup (LanvaFenJob). */
    public final HostConfig lanvaFen = new HostConfig();
    /** The session begin/end events (session3.SessionTracker); nothing in the tree fills it. */
    public final SessionOptions sessionOptions = new SessionOptions();

    private final JsonObjectWrapper source;

    /**
     * The empty config, used before any is stored.
     */
    public RemoteConfig2() {
        this(JsonObjectWrapper.newEmpty());
    }

    private RemoteConfig2(JsonObjectWrapper source) {
        this.source = source;
    }

    /**
     * Keeps a copy of json; a null object gives the empty config.
     */
    public static RemoteConfig2 parse(JsonObjectView json) {
        return new RemoteConfig2(json != null ? json.copy() : JsonObjectWrapper.newEmpty());
    }

    /**
     * A copy of the JSON object this config was parsed from.
     */
    public JsonObjectWrapper toMap() {
        return source.copy();
    }

    /** How long an init result stays fresh, in seconds (0: the init runs again each time). */
    public static final class Refresh {
        public double intervalSeconds = 0.0;
    }

    /** The retry delays of the init request; empty, so the request client's fixed schedule applies. */
    public static final class Timing {
        public long[] limits = new long[0];
        /** The wait after an install result or a queued send before the next try, in seconds; nothing fills it (0: no wait). */
        public double windowSeconds = 0.0;

        public long[] getLimits() {
            return limits;
        }
    }

    /** The privacy section: consent flags and the key/event filter lists. */
    public static final class Privacy {
        public final Settings settings = new Settings();
        public final Options options = new Options();
        public String[] keys = new String[0];
        public String[] names = new String[0];
        public String[] aliases = new String[0];
        public String[] tags = new String[0];
        public String[] excluded = new String[0];
        public String[] filtered = new String[0];
        public boolean sendValues = false;
    }

    /** Whether consent rules apply and whether consent was given. */
    public static final class Settings {
        public boolean consentGiven = false;
        public boolean enabled = false;
    }

    /** The two consent options (required, prompt): off, so no consent state is built. */
    public static final class Options {
        public boolean verbose = false;
        public boolean debug = false;
    }

    /** The install section: its version (none) and whether update events are sent. */
    public static final class Install {
        public String version = null;
        public boolean updatesEnabled = true;
    }

    /** The consent text version (none) and whether push token events are sent. */
    public static final class Consent {
        public String value = null;
        public boolean enabled = true;
    }

    /** The session id and label the server hands out (none). */
    public static final class General {
        public String sessionId = null;
        public String label = null;
    }

    /** The device key the server hands out (none). */
    public static final class Poll {
        public String value = null;
    }

    /** The wait between tracking sends, in seconds, and the per-event endpoint paths by event key (none). */
    public static final class Links {
        public double seconds = 0.0;
        public Map<String, String> events = new HashMap<>();
    }

    /** The value handed to the session once it has reached its timeout (none). */
    public static final class Threshold {
        public ScopeConfig value = null;
    }

    /** A feature switch (on: its events are sent). */
    public static final class Switch {
        public boolean enabled = true;
    }

    /** A restriction switch (off: the ordinary path runs). */
    public static final class Bypass {
        public boolean enabled = false;
    }

    /** Session events on; both waits 0, so each return to the foreground opens a new session. */
    public static final class SessionOptions {
        public boolean enabled = true;
        public long timeoutSeconds = 0L;
        public long backgroundTimeoutSeconds = 0L;
    }

    /** A wait, in seconds (0: no waiting). */
    public static final class Timeout {
        public double timeoutMillis = 0.0;
    }
}
