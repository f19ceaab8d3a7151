/*
 * Evaluates a condition and logs its boolean value next to a bracketed label, but only when
 * enabled is true. When it is false the condition is never invoked, so callers can pass costly
 * checks.
 */
package app.init;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import kotlin.jvm.functions.Function0;

import app.livecall.MiscUtils;


public final class DebugLogger {
    public static final void logIfEnabled(String label, boolean enabled, Function0 condition) {
        if (enabled) {
            boolean booleanValue = ((Boolean) condition.invoke()).booleanValue();
            Logger logger = Logger.logger;
            String tag = StringDecoder.decode("AILitxbtiinn");
            MiscUtils.appendBoolAndLog("] uerst >l -", new StringBuilder("[").append(label), booleanValue, tag);
        }
    }
}
