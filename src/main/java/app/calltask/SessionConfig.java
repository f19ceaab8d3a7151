package app.calltask;

import StringDecoder.StringDecoder;

import app.dispatch4.FieldAppender;

import app.error.GameListLiveData;

import app.util.log.LogHelper;

import app.core4.Logger;

final public class SessionConfig {

    public static String defaultValue = StringDecoder.decode("");
    public static String overrideValue = StringDecoder.decode("");

    /** Whether the follow screen shows its filter button; nothing in the tree sets it (no value: hidden). */
    public static final GameListLiveData<Boolean> filterState = new GameListLiveData<>();

    /**
     * A non-empty override wins, and an empty override falls back to defaultValue.
     */
    public static String effectiveValue() {
        if (SessionConfig.overrideValue.length() > 0) {
            return SessionConfig.overrideValue;
        }
        return SessionConfig.defaultValue;
    }

    /** The page the session's calls are started from (the effective value). */
    public static String currentPage() {
        return effectiveValue();
    }

    // Bit 1 of n drops defaultValue, bit 2 drops s.
    public static void update(String defaultValue, String s, int n) {
        if ((n & 0x1) != 0x0) {
            defaultValue = null;
        }
        if ((n & 0x2) != 0x0) {
            s = null;
        }

        // A null value, passed or dropped by a bit of n, keeps the current field. For example, n =
        // 3 changes neither field.
        if (defaultValue != null) {
            SessionConfig.defaultValue = defaultValue;
        }
        if (s != null) {
            SessionConfig.overrideValue = s;
        }

        final Logger errorLogger = Logger.ErrorLogger;
        final String tag = StringDecoder.decode("SmelrnrecFeHepo");
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("p=aeorgmF"));
        FieldAppender.append(sb, SessionConfig.defaultValue, ",d=enFedmoiptnern");
        // Both values are logged on every call, even when nothing changed.
        LogHelper.appendAndSend(sb, SessionConfig.overrideValue, errorLogger, tag);
    }

    /** update with only the default value given (the override is kept). */
    public static void update(String defaultValue) {
        update(defaultValue, null, 2);
    }

    public static void clearOverride() {
        // The override is kept while any session is active.
        if (!SessionManager.SessionManagerHolder.getInstance().isAnyActive()) {
            SessionConfig.overrideValue = StringDecoder.decode("");
        }
    }
}
