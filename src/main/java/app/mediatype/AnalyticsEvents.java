/*
 * Holds one shared log tag for event tracking, built once from a decoded string.
 */
package app.mediatype;

import app.core4.AppLog;
import StringDecoder.StringDecoder;

public final class AnalyticsEvents {

    public static final AppLog.LogTag eventTracker = new AppLog.LogTag(StringDecoder.decode("SeeaonsucMtSetd"));
}
