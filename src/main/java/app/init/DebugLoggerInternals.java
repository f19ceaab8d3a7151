package app.init;

import StringDecoder.FunGamePlayType;

import ToStringHelper.Helper;

/**
 * DebugLogger's member that nothing reads and that cannot compile: its type (ToStringHelper.Helper) and
 * its factory (StringDecoder.FunGamePlayType.create) are declared nowhere. Moved here unchanged;
 * out of the build.
 */
public final class DebugLoggerInternals {
    public static final Helper logger = FunGamePlayType.create();
}
