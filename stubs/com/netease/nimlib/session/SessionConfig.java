/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.session;

/**
 * The SDK's session settings. No IM server hands any over here, so the one instance holds the
 * plain defaults: no int setting (0) and no stored second value.
 */
public final class SessionConfig {

    private static final SessionConfig INSTANCE = new SessionConfig();

    private SessionConfig() {
    }

    public static SessionConfig getInstance() {
        return INSTANCE;
    }

    /** The settings used when a provider hands none over. */
    public static SessionConfig defaultConfig() {
        return INSTANCE;
    }

    /** The int setting PushPrefs reports until one has been saved. */
    public int getDefaultIntSetting() {
        return 0;
    }

    /** The value PushPrefs keeps as its second string. */
    public String getSecondValue() {
        return null;
    }
}
