/*
 * Serves AppConfig values by reading the SessionConfig held by the Launcher singleton on every
 * call, so a config set or replaced later is seen without any caching here. Each getter reads one
 * SessionConfig field whose name differs from the getter's, for example getApiKey returns subtitle
 * and isBeta returns dismissOnBack. With no config loaded, boolean getters return false and string
 * getters return a decoded default, which string getters also use when their field is null.
 */
package app.identity2;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import app.launch2.Launcher;

import app.session5.SessionConfig;

import config2.AppConfig;

public final class RemoteConfig2 implements AppConfig {
    @Override
    public final String getApiKey() {
        String str;
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        // The field is read inside the condition, so a null config and a null subtitle both fall
        // through to the default.
        if (sessionConfig == null || (str = sessionConfig.subtitle) == null) {
            str = StringDecoder.decode("");
        }
        return str;
    }

    /**
     * getChannel returns the config's message field.
     */
    @Override
    public final String getChannel() {
        String str;
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        if (sessionConfig == null || (str = sessionConfig.message) == null) {
            str = StringDecoder.decode("");
        }
        return str;
    }

    @Override
    public final boolean isBeta() {
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        // Without a config the flag reads false rather than throwing.
        if (sessionConfig != null) {
            return sessionConfig.dismissOnBack;
        }
        return false;
    }

    /**
     * isCacheEnabled mirrors showProgress, and the boolean getters after it mirror cancelable,
     * fullscreen, autoDismiss, locked and animated in that order.
     */
    @Override
    public final boolean isCacheEnabled() {
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        if (sessionConfig != null) {
            return sessionConfig.showProgress;
        }
        return false;
    }

    @Override
    public final boolean isDark() {
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        if (sessionConfig != null) {
            return sessionConfig.cancelable;
        }
        return false;
    }

    @Override
    public final boolean isEnabled() {
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        if (sessionConfig != null) {
            return sessionConfig.fullscreen;
        }
        return false;
    }

    @Override
    public final boolean isLogging() {
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        if (sessionConfig != null) {
            return sessionConfig.autoDismiss;
        }
        return false;
    }

    @Override
    public final boolean isSecure() {
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        if (sessionConfig != null) {
            return sessionConfig.locked;
        }
        return false;
    }

    @Override
    public final boolean isTracking() {
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        if (sessionConfig != null) {
            return sessionConfig.animated;
        }
        return false;
    }

    /**
     * getServerUrl and getRegion return negativeText and positiveText respectively, with the same
     * null fallback as the other string getters.
     */
    @Override
    public final String getServerUrl() {
        String str;
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        if (sessionConfig == null || (str = sessionConfig.negativeText) == null) {
            str = StringDecoder.decode("");
        }
        return str;
    }

    @Override
    public final String getRegion() {
        String str;
        Lazy<Launcher> lazyInstance = Launcher.instance;
        SessionConfig sessionConfig = Launcher.InstanceHolder.getInstance().config;
        if (sessionConfig == null || (str = sessionConfig.positiveText) == null) {
            str = StringDecoder.decode("");
        }
        return str;
    }
}
