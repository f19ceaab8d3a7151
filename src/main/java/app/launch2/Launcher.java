package app.launch2;

import app.session5.SessionConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Starts the device-identity session (the did SDK) with the session settings in config. The
 * getters of RemoteConfig2 and the API client read config (null: every setting at its default);
 * the login screen and the log upload launch it again while the region or the identity is still
 * empty.
 */
public final class Launcher {

    /** The one launcher, created on first use (Kotlin callers: getInstance()). */
    public static final Lazy<Launcher> instance = LazyKt.lazy(Launcher::new);

    /** The session settings; null until a session is configured. */
    public SessionConfig config;

    /** How many times the session was started. */
    public int launchCount;

    public static Launcher getInstance() {
        return instance.getValue();
    }

    /**
     * Starts (or restarts) the session. Without a configuration there is no session to start, and
     * the settings stay at their defaults; the identity SDK itself is not part of this build, so a
     * configured session only counts the start.
     */
    public void launch() {
        launchCount++;
    }

    /** The launcher as the settings readers reach it. */
    public static final class InstanceHolder {
        public static Launcher getInstance() {
            return Launcher.getInstance();
        }
    }
}
